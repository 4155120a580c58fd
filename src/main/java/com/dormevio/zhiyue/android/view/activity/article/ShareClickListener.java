package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

/**
 * The share button of an article page: told to the page, then the share sheet opens.
 */
class ShareClickListener implements View.OnClickListener {
    final ArticleForumActivity owner;

    ShareClickListener(ArticleForumActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onShareClicked();
        owner.shareArticle();
    }
}
