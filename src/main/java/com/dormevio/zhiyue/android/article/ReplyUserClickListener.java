/*
 * Click handler for a reply's user. It opens the home page of the comment's userId through
 * ExpertNavigator, with the detail adapter's activity and the given navigation params. Its code is
 * the same as CommentUserClickListener.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

class ReplyUserClickListener extends ArticleDetailAdapter.ArticleCommentAdapter.CommentUserSpan {
    final ArticleDetailAdapter.ArticleCommentAdapter adapter;
    final CommentBvo comment;

    final ArticleNavParams query;

    ReplyUserClickListener(
            ArticleDetailAdapter.ArticleCommentAdapter adapter,
            CommentBvo c,
            ArticleNavParams query) {
        // The superclass is an inner class of ArticleCommentAdapter, so the enclosing instance
        // must be given as adapter.super().
        adapter.super();
        this.adapter = adapter;
        this.comment = c;
        this.query = query;
    }

    @Override
    public void onClick(View v) {
        ExpertNavigator.openHomePage(adapter.detailAdapter.activity,
                comment.getUserId(), false, query);
    }
}
