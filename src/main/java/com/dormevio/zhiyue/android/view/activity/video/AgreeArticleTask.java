/*
 * Runs the agree toggle for an article as an asynchronous query. query passes the article, its
 * previous agreed state and the view's area id to the shared model, then stores the returned
 * LikeResult in the holder for the task's callback to read.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class AgreeArticleTask extends AsyncQueryTask<LikeResult> {
    final VideoDetailView detailView;
    final Article article;
    final boolean wasAgreed;

    AgreeArticleTask(VideoDetailView detailView, Article article, boolean wasAgreed) {
        this.detailView = detailView;
        this.article = article;
        this.wasAgreed = wasAgreed;
    }

    @Override
    protected void query(AsyncQueryTask<LikeResult>.QueryResult resultHolder) throws Exception {
        LikeResult result = detailView.zhiyueModel.agreeArticle(article, wasAgreed, detailView.areaId);
        resultHolder.result = result;
    }
}
