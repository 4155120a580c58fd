/*
 * Forwards a tap on a comment's reply control to the adapter's reply callback, passing the
 * comment's id and author name. With no callback set, the tap does nothing beyond the
 * instrumentation calls.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentsAdapter.CommentThreadHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ReplyClickListener implements View.OnClickListener {
    final CommentThreadHolder parent;

    final ArticleComment comment;

    ReplyClickListener(CommentThreadHolder parent, ArticleComment articleComment) {
        this.parent = parent;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (this.parent.commentsAdapter.replyCallback != null) {
            // The same call is made by the reply option in CommentMenuActionListener.
            this.parent.commentsAdapter.replyCallback.onReplyClicked(this.comment.getId(), this.comment.getUserName());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
