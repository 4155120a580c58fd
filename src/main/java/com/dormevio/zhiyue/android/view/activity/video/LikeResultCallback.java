/*
 * Applies the result of a like toggle to the video detail screen. The like button is locked when
 * the request starts and unlocked when any result arrives. A non-zero code shows the server's
 * message, and an exception or missing result shows a generic failure toast. Success flips the
 * screen's liked flag, copies the count and switches the icon.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class LikeResultCallback implements AsyncQueryTask.LoadCallback {
  final VideoDetailLikeClickListener owner;
  final Article article;
  /**
   * This is the liked state before the tap; success sets the opposite.
   */
  final boolean agreed;

  LikeResultCallback(VideoDetailLikeClickListener owner, Article article, boolean agreed) {
    this.owner = owner;
    this.article = article;
    this.agreed = agreed;
  }

  @Override
  public void onBegin() {
    // The button stays unclickable until the request completes.
    owner.activity.agreeLayout.setClickable(false);
  }

  @Override
  public void handle(Exception resolvedException, Object result, int msg) {
    onLikeResult(resolvedException, (LikeResult) result, msg);
  }

  public void onLikeResult(Exception resolvedException, LikeResult likeResult, int tag) {
    owner.activity.agreeLayout.setClickable(true);
    if (resolvedException == null && likeResult != null) {
      if (likeResult.getCode() != 0) {
        ToastUtils.showToast(owner.activity, likeResult.getMessage());
      } else {
        owner.activity.agreeLayout.setClickable(true);
        // The count comes from the article object that was sent and is copied into the screen's
        // stat, so the number shown matches it.
        int agrees = article.getStat().getAgrees();
        ArticleStatBvo articleStatBvo = owner.activity.articleBvo.getStat();
        articleStatBvo.setAgrees(agrees);
        owner.activity.articleBvo.setAgreed(!agreed);
        owner.activity.articleBvo.setStat(articleStatBvo);
        owner.activity.agreeCountView.setText(String.valueOf(articleStatBvo.getAgrees()));
        // Example: agreed false means the tap liked the article, so the pressed icon is shown;
        // agreed true shows the plain icon.
        if (!agreed) {
          owner.activity.agreeIcon.setImageResource(R.drawable.icon_zan_press);
        } else {
          owner.activity.agreeIcon.setImageResource(R.drawable.icon_zan_white);
        }
      }
    } else {
      ToastUtils.showToast(owner.activity, "获取数据失败");
    }
  }
}
