/*
 * Runs the star toggle for an article as an asynchronous query. query hands the article, its
 * previous starred state and the notify flag to the shared model, then stores the returned
 * LikeResult in the holder for the task's callback.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class StarArticleTask extends AsyncQueryTask<LikeResult> {
    final VideoDetailView detailView;
    final Article article;
    final boolean wasStarred;
    /**
     * This flag is passed straight through to the model, which decides its effect.
     */
    final boolean notifyOwner;

    StarArticleTask(VideoDetailView detailView, Article article, boolean wasStarred, boolean notifyOwner) {
        this.detailView = detailView;
        this.article = article;
        this.wasStarred = wasStarred;
        this.notifyOwner = notifyOwner;
    }

    @Override
    protected void query(AsyncQueryTask<LikeResult>.QueryResult resultHolder) throws Exception {
        LikeResult result = detailView.zhiyueModel.starArtcle(
                article, wasStarred, notifyOwner);
        resultHolder.result = result;
    }
}
