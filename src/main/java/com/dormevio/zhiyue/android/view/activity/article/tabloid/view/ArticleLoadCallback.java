package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Keeps the reloaded article (the one from the opening atom stays when the load fails), then loads
 * the comments, whose callback ends the refresh.
 */
class ArticleLoadCallback implements AsyncQueryTask.LoadCallback<Article> {
    final TabloidArticleDetailActivity activity;

    ArticleLoadCallback(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Article article, int count) {
        if (article != null) {
            activity.article = article;
        }
        activity.loadComments();
    }
}
