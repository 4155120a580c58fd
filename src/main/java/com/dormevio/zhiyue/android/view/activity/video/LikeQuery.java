/*
 * Query step of a like toggle on the video detail screen. It sends the article, its current liked
 * state and the screen's area id to the model, and stores the result for the paired callback.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class LikeQuery extends AsyncQueryTask<LikeResult> {
  final VideoDetailLikeClickListener owner;
  final Article article;
  /**
   * This is the liked state before the tap, not the requested new one.
   */
  final boolean agreed;

  LikeQuery(VideoDetailLikeClickListener owner, Article article, boolean agreed) {
    this.owner = owner;
    this.article = article;
    this.agreed = agreed;
  }

  @Override
  protected void query(AsyncQueryTask<LikeResult>.QueryResult resultHolder) throws Exception {
    resultHolder.result = owner.activity.zhiyueModel.agreeArticle(
        article, agreed, owner.activity.areaId);
  }
}
