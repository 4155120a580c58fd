/*
 * Result callback for the ArticleShareRequest started by ShareSelectListener; it reaches the
 * activity through that listener. A result counts only when there is no exception, it is non-null,
 * and its code is 0. It then clears the share-SNS entry for the article, adds one to the share
 * count, refreshes the stats and shows any reward: a claim dialog for anonymous users, a tip
 * dialog otherwise.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.article.Reward;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.activity.vip.RewardTipDialog;

/**
 * 分享请求结束后更新分享数、弹出经验/积分奖励。
 */
class ShareResultListener implements AsyncQueryTask.LoadCallback {

	final ShareSelectListener outer;

	ShareResultListener(ShareSelectListener outer) {
		this.outer = outer;
	}

	@Override
	public void onBegin() {
	}

	@Override
	public void handle(Exception e, Object result, int percentage) {
		// The untyped result is cast to ActionMessage; a result of any other type would throw
		// ClassCastException here.
		handleShareResult(e, (ActionMessage) result, percentage);
	}

	public void handleShareResult(Exception e, ActionMessage result, int percentage) {
		// Any failure or non-zero code returns quietly, leaving the counter and dialogs untouched.
		if (e != null || result == null || result.getCode() != 0) {
			return;
		}

		if (outer.activity.articleBvo != null && outer.activity.articleBvo.getStat() != null) {
			outer.activity.shareSNSManager.clear(outer.activity.articleBvo.getId());
			// The count changes only when the article and its stat object both exist; the reward
			// step below runs either way.
			outer.activity.articleBvo.getStat().setShares(outer.activity.articleBvo.getStat().getShares() + 1);
			outer.activity.updateArticleStat();
		}

		if (result != null) {
			Reward reward = result.getReward();
			if (reward != null) {
				User user = outer.activity.zhiyueModel.getUser();
				if (user != null && user.isAnonymous()) {
					AlertDialogBuilder.showClaimRewardDialog(outer.activity, "立即领取", reward.getExp(), reward.getScore());
				} else {
					new RewardTipDialog(outer.activity, null).showRewardDialog("分享成功", "经验+", reward.getExp(), "积分+", reward.getScore());
				}
			}
		}
	}
}
