/*
 * Handles the server's reply to a share. A reply with no exception and code 0 counts as success;
 * anything else is ignored with no toast.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.model.meta.article.Reward;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.vip.RewardTipDialog;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/** 分享结果回调 */
class ShareResultHandler implements AsyncQueryTask.LoadCallback {
  final SNSShareCallback owner;

  ShareResultHandler(SNSShareCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onBegin() {
  }

  @Override
  public void handle(Exception resolvedException, Object result, int msg) {
    onShareResult(resolvedException, (ActionMessage) result, msg);
  }

  public void onShareResult(Exception resolvedException, ActionMessage actionMessage, int tag) {
    if (resolvedException == null && actionMessage != null && actionMessage.getCode() == 0) { // 成功
      // The share count rises by one only when the article and its stat exist, so 4 becomes 5
      // before the count view is refreshed. The share manager's entry for this article id is
      // cleared first.
      if (owner.activity.articleBvo != null && owner.activity.articleBvo.getStat() != null) {
        owner.activity.shareSNSManager.clear(owner.activity.articleBvo.getId());
        ArticleStatBvo stat = owner.activity.articleBvo.getStat();
        stat.setShares(stat.getShares() + 1);
        owner.activity.refreshShareCount();
      }

      if (actionMessage != null) {
        Reward reward = actionMessage.getReward();
        if (reward != null) {
          User user = owner.activity.zhiyueModel.getUser();
          // Anonymous users get the claim-reward dialog. A signed-in user, or a null user from the
          // model, gets the reward tip dialog with the experience and score values.
          if (user != null && user.isAnonymous()) {
            AlertDialogBuilder.showClaimRewardDialog(owner.activity, "立即领取", reward.getExp(), reward.getScore());
          } else {
            RewardTipDialog rewardDialog = new RewardTipDialog((owner.activity), null);
            rewardDialog.showRewardDialog("分享成功", "经验+", reward.getExp(), "积分+", reward.getScore());
          }
        }
      }
    }
  }
}
