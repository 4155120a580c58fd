/*
 * Runnable that attaches a button to the badge manager under tag 4 and the caller's badge type,
 * through a counter built with the value 99. It then pushes the signed-in user's stored message
 * counts through ClipStateHelper.
 */
package com.dormevio.zhiyue.android.view.badge;

import android.content.Context;
import android.widget.Button;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppCounts;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.model.meta.personal.UserMessageCount;

final class UserMessageBadgeUpdater implements Runnable {
	final Context context;
	final Button button;
	final int badgeType;

	UserMessageBadgeUpdater(Context context, Button button, int badgeType) {
		this.context = context;
		this.button = button;
		this.badgeType = badgeType;
	}

	@Override
	public void run() {
		ZhiyueApplication app = (ZhiyueApplication) (context
				.getApplicationContext());
		ZhiyueModel ZhiyueModel = app.getZhiyueModel();

		BadgeManager manager = app.getBadgeManager();
		CappedButtonCounter buttonCounter = new CappedButtonCounter(button, 99);
		// This runs before the anonymous check, so the button is registered even for anonymous
		// users; only the count push is skipped for them.
		manager.addTarget(new TaggedCounter(buttonCounter, 4, null, badgeType));

		if (ZhiyueModel.isUserAnonymous()) {
			return;
		}

		AppCountsManager appCountsManager = ZhiyueModel.getAppCountsManager();
		AppCounts appCounts = appCountsManager.getAppCounts(ZhiyueModel
				.getUserId());

		// If any link in the chain is missing, either the counts or their user entry, the run ends
		// without sending anything.
		if (appCounts == null) {
			return;
		}

		UserMessageCount userMessage = appCounts.getUser();
		if (userMessage == null) {
			return;
		}

		ClipStateHelper.sendUserMessageCount(context, userMessage, false);
	}
}
