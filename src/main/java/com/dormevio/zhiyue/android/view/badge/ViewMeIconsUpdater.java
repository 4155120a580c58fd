/*
 * Runnable that, for signed-in users, registers an avatar pile view with the badge manager under
 * tag 37. It sends a count of 1 under that tag when the stored counts hold non-empty view-me
 * icons.
 */
package com.dormevio.zhiyue.android.view.badge;

import android.content.Context;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppCounts;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.AvatarPileUpView;

final class ViewMeIconsUpdater implements Runnable {
	final Context context;
	final AvatarPileUpView avatarPileView;

	ViewMeIconsUpdater(Context context, AvatarPileUpView avatarPileView) {
		this.context = context;
		this.avatarPileView = avatarPileView;
	}

	@Override
	public void run() {
		ZhiyueApplication app = (ZhiyueApplication) (context
				.getApplicationContext());
		ZhiyueModel ZhiyueModel = app.getZhiyueModel();

		if (ZhiyueModel.isUserAnonymous())
			return;

		AppCountsManager appCountsManager = ZhiyueModel.getAppCountsManager();
		AppCounts appCounts = appCountsManager.getAppCounts(ZhiyueModel
				.getUserId());
		// This falls back to an empty string when the counts or their user extension are absent,
		// so the content check below sends nothing in that case.
		String viewMeIcons = appCounts != null && appCounts.getUserExt() != null ? appCounts
				.getUserExt().getViewMeIcons() : "";

		BadgeManager manager = app.getBadgeManager();
		AvatarPileCounter avatarPileCounter = new AvatarPileCounter(
				avatarPileView);
		// The target is registered whether or not icons exist; only the send depends on them.
		manager.addTarget(new TaggedCounter(avatarPileCounter, 37));

		if (StringUtils.hasContent(viewMeIcons)) {
			ClipStateHelper.sendCount(context, 2, 1, 37, false);
		}
	}
}
