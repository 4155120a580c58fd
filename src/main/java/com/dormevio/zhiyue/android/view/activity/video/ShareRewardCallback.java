/*
 * Share-action callback for the video list screen. It adds one to articleBvo's share count and
 * refreshes the stats. If the message carries a reward, it shows a claim dialog to anonymous users
 * or a success tip with experience and points to others. Unlike ShareResultListener, it checks no
 * result code and clears no share-SNS entry.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.article.Reward;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.share.ShareAction;
import com.dormevio.zhiyue.android.view.activity.vip.RewardTipDialog;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * 视频分享后的处理：文章分享数 +1，弹出分享成功及经验、积分奖励。
 */
class ShareRewardCallback implements ShareAction.ActionListener {

	final VideoListShowActivity activity;

	ShareRewardCallback(VideoListShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(ActionMessage message) {
		if (activity.articleBvo != null && activity.articleBvo.getStat() != null) {
			activity.articleBvo.getStat().setShares(activity.articleBvo.getStat().getShares() + 1);
			activity.updateArticleStat();
		}
		// Even with a null message, the share count above has already been incremented.
		if (message != null) {
			Reward reward = message.getReward();
			if (reward != null) {
				User user = activity.zhiyueModel.getUser();
				if (user != null && user.isAnonymous()) {
					AlertDialogBuilder.showClaimRewardDialog(activity, "立即领取", reward.getExp(), reward.getScore());
				} else {
					new RewardTipDialog(activity, null).showRewardDialog("分享成功", "经验+", reward.getExp(), "积分+", reward.getScore());
				}
			}
		}
	}
}
