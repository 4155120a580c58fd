/*
 * Reopens the stored article on click by calling the binder's openArticle with true. The behaviour
 * matches ArticleRefreshClickListener.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;

class ArticleRetryClickListener implements View.OnClickListener {
    final ArticleDetailBinder controller;

    final VoArticleDetail articleDetail;

    ArticleRetryClickListener(ArticleDetailBinder controller, VoArticleDetail articleDetail) {
        this.controller = controller;
        this.articleDetail = articleDetail;
    }

    @Override
    public void onClick(View v) {
        controller.openArticle(articleDetail, true);
    }
}
