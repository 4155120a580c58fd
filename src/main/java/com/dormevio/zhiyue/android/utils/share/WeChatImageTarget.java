/*
 * Glide target that saves the share image through ShareCallbacks.saveBitmap and sends it to WeChat
 * as an image message, to the timeline or a chat session according to the timeline flag. Before
 * sending, it registers an ArticleShareInfo under the request's transaction key with the share
 * manager. A failed sendReq or a failed image load shows a toast and reports failure to the
 * optional callback. Exceptions during save or send are only printed.
 */
package com.dormevio.zhiyue.android.utils.share;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

class WeChatImageTarget extends CustomTarget<Bitmap> {

	final ShareCallbacks helper;
	final boolean timeline;

	WeChatImageTarget(ShareCallbacks helper, boolean timeline) {
		this.helper = helper;
		this.timeline = timeline;
	}

	@Override
	public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
		try {
			String shareImagePath = helper.saveBitmap("shareImage.jpg", resource);
			WXImageObject imgObject = new WXImageObject();
			imgObject.setImagePath(shareImagePath);

			WXMediaMessage message = new WXMediaMessage();
			message.mediaObject = imgObject;

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The key is img followed by the current millis; for example, 1000 ms gives img1000.
			// The same key fills the first two ArticleShareInfo fields.
			String key = "img" + String.valueOf(System.currentTimeMillis());
			req.transaction = key;
			req.message = message;
			req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

			ArticleShareInfo info = new ArticleShareInfo(key, key, "wx", "", "", "", "");
			helper.application.getZhiyueModel().getShareSNSManager().addIfAbsent(info);
			// A successful sendReq reports nothing here; this class never signals success to the
			// callback.
			if (!helper.wxApi.sendReq(req)) {
				ToastUtils.showToast(helper.context, helper.context.getString(R.string.text_notice_share_wx));
				if (helper.callback != null)
					helper.callback.onShareComplete(false, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A failed load is reported here; QQImageTarget does not override this method.
	 */
	@Override
	public void onLoadFailed(Drawable errorDrawable) {
		super.onLoadFailed(errorDrawable);
		ToastUtils.showToast(helper.context, "分享图片资源获取失败");
		if (helper.callback != null) {
			helper.callback.onShareComplete(false, "分享图片资源获取失败");
		}
	}

	@Override
	public void onLoadCleared(Drawable placeholder) {

	}

}
