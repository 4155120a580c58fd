package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.Article;

/**
 * The question loaded (loadComments): it replaces the one the screen was opened with and is rendered;
 * a failure shows the retry view.
 */
class CommentCallbacks implements ArticleDetailLoader.ArticleLoadCallback {
    final ArticleQuestionAnswersActivity activity;

    CommentCallbacks(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArticleLoaded(Exception e, Article article) {
        if (activity.isFinishing()) {
            return;
        }
        if (e != null || article == null) {
            activity.loadFailedView.setVisibility(View.VISIBLE, false);
            return;
        }
        activity.article = article;
        activity.articleAtom.setArticle(article);
        activity.articleCreator = article.getCreator();
        activity.articleStat = article.getStat();
        activity.userStat = article.getUserStat();
        activity.updateFollowButton();
        activity.setArticleData(null);
    }
}
