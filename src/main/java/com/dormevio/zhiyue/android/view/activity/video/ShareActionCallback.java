/*
 * Handles the result of a share from the video detail screen, updating the shown share count and
 * then choosing how to present any reward.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.article.Reward;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.share.ShareAction;
import com.dormevio.zhiyue.android.view.activity.vip.RewardTipDialog;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * A share from the detail screen's share sheet went through: the share count goes up by one and
 * any reward is shown (a claim dialog for anonymous users).
 */
class ShareActionCallback implements ShareAction.ActionListener {
    final VideoDetailActivity activity;

    ShareActionCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(ActionMessage message) {
        // The count is raised locally only when the article and its stats are loaded; otherwise
        // the shown count stays as it was.
        if (activity.articleBvo != null && activity.articleBvo.getStat() != null) {
            activity.articleBvo.getStat().setShares(activity.articleBvo.getStat().getShares() + 1);
            activity.refreshShareCount();
        }
        // Without a reward in the message, only the count changes.
        if (message == null || message.getReward() == null) {
            return;
        }
        Reward reward = message.getReward();
        User user = activity.zhiyueModel.getUser();
        // A null user falls through to the regular reward tip, as a signed-in one does.
        if (user != null && user.isAnonymous()) {
            AlertDialogBuilder.showClaimRewardDialog(activity, "立即领取", reward.getExp(), reward.getScore());
        } else {
            new RewardTipDialog(activity, null).showRewardDialog("分享成功", "经验+", reward.getExp(), "积分+", reward.getScore());
        }
    }
}
