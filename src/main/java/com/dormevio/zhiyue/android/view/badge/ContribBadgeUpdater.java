/*
 * Runnable that hooks a text view into the badge manager under tag 9, then replays the current
 * user's stored contrib count, if any. The target is added before anything is sent, so it is
 * registered even when no count follows.
 */
package com.dormevio.zhiyue.android.view.badge;

import android.content.Context;
import android.widget.TextView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppCounts;
import com.dormevio.zhiyue.android.api.model.meta.MyFeedback;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.view.activity.community.CommunityBadges;

final class ContribBadgeUpdater implements Runnable {
	final Context context;
	final TextView textView;

	ContribBadgeUpdater(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	@Override
	public void run() {
		ZhiyueApplication app = (ZhiyueApplication) (context
				.getApplicationContext());

		BadgeManager manager = app.getBadgeManager();
		CommunityBadges.TextViewCounter textViewCounter = new CommunityBadges.TextViewCounter(
				context, textView);
		manager.addTarget(new TaggedCounter(textViewCounter, 9));

		AppCountsManager appCountsManager = app.getZhiyueModel().getAppCountsManager();
		AppCounts appCounts = appCountsManager.getAppCounts(app.getZhiyueModel()
				.getUserId());

		if (appCounts != null) {
			MyFeedback contrib = appCounts.getContrib();
			// A missing contrib entry, or one reporting no message, sends nothing. A null
			// AppCounts also falls through to the end with nothing sent.
			if (contrib == null || contrib.noMessage())
				return;

			ClipStateHelper.sendCount(context, 0,
					contrib.getContribCount(), 9, false);
		}

		return;
	}
}
