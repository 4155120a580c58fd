/*
 * Opens the list of users who agreed with one article when a view is clicked. It takes the
 * activity from the binder's adapter and the id from the stored VoArticleDetail.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleAgreeUsersActivity;

/**
 * Click listener that shows the users who agreed with the article.
 */
class AgreeUsersClickListener implements View.OnClickListener {
    final ArticleDetailBinder controller;

    final VoArticleDetail articleDetail;

    AgreeUsersClickListener(ArticleDetailBinder controller, VoArticleDetail articleDetail) {
        this.controller = controller;
        this.articleDetail = articleDetail;
    }

    @Override
    public void onClick(View v) {
        // The last argument is always a fixed 0. The id is read at click time, not when the
        // listener is built.
        ArticleAgreeUsersActivity.start(controller.adapter.activity,
                articleDetail.getId(), 0);
    }
}
