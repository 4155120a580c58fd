/*
 * On onCommentPosted, marks the owner's comments as changed and lowers its commentCount by one,
 * never below zero.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCallbacks;

class CommentCountCallback implements ArticleCallbacks.OnActionListener {
    final CommentActivity owner;

    CommentCountCallback(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCommentPosted() {
        owner.commentChanged = true;
        if (owner.commentCount > 0) {
            --owner.commentCount;
        }

    }
}
