/*
 * Reopens the stored article through the binder's openArticle, with true as the second argument,
 * each time the view is clicked.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;

class ArticleRefreshClickListener implements View.OnClickListener {
    final ArticleDetailBinder controller;

    final VoArticleDetail articleDetail;

    ArticleRefreshClickListener(ArticleDetailBinder controller, VoArticleDetail articleDetail) {
        this.controller = controller;
        this.articleDetail = articleDetail;
    }

    @Override
    public void onClick(View v) {
        // This is the same call that ArticleRetryClickListener makes.
        controller.openArticle(articleDetail, true);
    }
}
