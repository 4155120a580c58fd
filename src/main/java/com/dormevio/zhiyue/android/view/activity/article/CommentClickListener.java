package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

/**
 * The comment button of an article page: told to the page, then the page opens the comment input.
 */
class CommentClickListener implements View.OnClickListener {
    final ArticleForumActivity owner;

    CommentClickListener(ArticleForumActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onCommentClicked();
        owner.writeComment(null, null);
    }
}
