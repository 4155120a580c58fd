/*
 * Opens the list of users who liked a comment when its view is tapped, passing the comment id to
 * ArticleAgreeUsersActivity.start.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleAgreeUsersActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AgreeUsersClickListener implements View.OnClickListener {
    final ArticleCommentCallbacks.CommentViewHolder outer;
    final ArticleComment comment;

    AgreeUsersClickListener(ArticleCommentCallbacks.CommentViewHolder outer, ArticleComment articleComment) {
        this.outer = outer;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The activity comes from the adapter reached through the holder. The third argument is
        // fixed at 0 for every comment.
        ArticleAgreeUsersActivity.start(this.outer.outer.activity, this.comment.getId(), 0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
