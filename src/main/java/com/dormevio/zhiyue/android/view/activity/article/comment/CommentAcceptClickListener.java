/*
 * Sends the request to accept a comment when its accept control is tapped, handing the result to a
 * CommentAcceptCallback that updates this thread's views.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentsAdapter.CommentThreadHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommentAcceptClickListener implements View.OnClickListener {
    final CommentThreadHolder parent;

    final ArticleComment comment;

    CommentAcceptClickListener(CommentThreadHolder parent, ArticleComment articleComment) {
        this.parent = parent;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The request carries the comment id, its author's user id, the article item id and a flag
        // that is true while the all-comments layout is not visible; this listener itself is
        // passed as the first argument.
        ZhiyueApplication.getInstance().getZhiyueModel().helpUserAcceptComment(this, this.comment.getId(), this.comment.getUser().getUserId(), this.parent.commentsAdapter.articleItemId, this.parent.allCommentsLayout.getVisibility() != View.VISIBLE, new CommentAcceptCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
