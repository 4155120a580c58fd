/*
 * Runnable that, for signed-in users only, registers an image view under tag 36. It then sends a
 * count of 1 under that tag when the counts manager reports a view-me change.
 */
package com.dormevio.zhiyue.android.view.badge;

import android.content.Context;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;

final class ViewMeBadgeUpdater implements Runnable {
	final Context context;
	final ImageView imageView;

	ViewMeBadgeUpdater(Context context, ImageView imageView) {
		this.context = context;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		ZhiyueApplication app = (ZhiyueApplication) (context
				.getApplicationContext());
		ZhiyueModel ZhiyueModel = app.getZhiyueModel();

		// Unlike UserMessageBadgeUpdater, this returns before adding a target, so anonymous users
		// get no target at all.
		if (ZhiyueModel.isUserAnonymous())
			return;

		AppCountsManager appCountsManager = ZhiyueModel.getAppCountsManager();
		BadgeManager manager = app.getBadgeManager();
		ImageViewCounter imageViewCounter = new ImageViewCounter(imageView);
		manager.addTarget(new TaggedCounter(imageViewCounter, 36));

		// Nothing is sent when no change is reported; the target stays registered anyway.
		if (appCountsManager.isViewMeLastChanged()) {
			ClipStateHelper.sendCount(context, 0, 1, 36, false);
		}
	}
}
