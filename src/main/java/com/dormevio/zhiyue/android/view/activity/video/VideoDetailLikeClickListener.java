/*
 * Starts a like toggle from the video detail screen. It builds the article from the screen's data,
 * reads whether it is already liked, and runs LikeQuery with LikeResultCallback, both given the
 * same pre-tap state.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoDetailLikeClickListener implements View.OnClickListener {
  final VideoDetailActivity activity;

  VideoDetailLikeClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    final Article article = activity.buildArticle(activity.articleBvo);
    // When no article can be built, the exit hook is called before returning, keeping enter and
    // exit paired.
    if (article == null) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    String articleId = article.getId();
    final boolean likeOrNot = article.getUserStat().isAgreed();
    LikeQuery query = new LikeQuery(this, article, likeOrNot);
    query.setCallback(new LikeResultCallback(this, article, likeOrNot))
        .execute(new Void[0]);
    NBSActionInstrumentation.onClickEventExit();
  }
}
