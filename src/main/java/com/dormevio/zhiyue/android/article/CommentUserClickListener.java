/*
 * Click handler for a comment's user. It opens that user's home page through ExpertNavigator,
 * using the detail adapter's activity and the given navigation params.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

class CommentUserClickListener extends ArticleDetailAdapter.ArticleCommentAdapter.CommentUserSpan {
    final ArticleDetailAdapter.ArticleCommentAdapter adapter;
    final CommentBvo comment;

    final ArticleNavParams query;

    CommentUserClickListener(
            ArticleDetailAdapter.ArticleCommentAdapter adapter,
            CommentBvo c,
            ArticleNavParams query) {
        // CommentUserSpan is an inner class of ArticleCommentAdapter. So its superclass
        // constructor needs an enclosing instance, supplied here as adapter.super().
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
