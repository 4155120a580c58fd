/*
 * Handles a like tap inside the video detail view. It reports the intended new state, then hands
 * the article and its pre-tap state to the view to update.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LikeToggleClickListener implements View.OnClickListener {
  final VideoDetailView view;

  LikeToggleClickListener(VideoDetailView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    final Article article = view.buildArticle(view.articleBvo);
    // When there is no article, the exit hook still runs before returning, so enter and exit stay
    // paired.
    if (article == null) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    String articleId = article.getId();
    final boolean agreed = article.getUserStat().isAgreed();

    view.sendAgreeEvent(!agreed, "clickBt");

    view.updateAgreeState(article, agreed);
    NBSActionInstrumentation.onClickEventExit();
  }
}
