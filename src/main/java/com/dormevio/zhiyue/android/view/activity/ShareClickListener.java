package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;

class ShareClickListener implements View.OnClickListener {

		final AboutShareCallback shareHelper;
		final SocialShare share;

		ShareClickListener(AboutShareCallback shareHelper, SocialShare share) {
			this.shareHelper = shareHelper;
			this.share = share;
		}

		@Override
		public void onClick(View v) {
			// Opens the app's QR code image; the share supplies only the description.
			// aboutActivity.shareCache must be non-null here.
			ImgViewerActivityFactory
					.startWithUrl(shareHelper.aboutActivity,
							shareHelper.aboutActivity.shareCache.qrCodeUrl, "0",
							"应用二维码", share.getDesc(), true);
		}

	}
