/*
 * Holds a CommentActivity reference for the ArticleCommentHelper callback and overrides none of
 * its methods.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.activity.article.ArticleCommentHelper;

class CommentListener implements ArticleCommentHelper.Callback {
    final CommentActivity owner;

    CommentListener(CommentActivity owner) {
        this.owner = owner;
    }

}
