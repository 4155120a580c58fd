/*
 * Sends a helpful vote for a comment when its like area is tapped. The like icon's selected state
 * becomes the vote value, and the result goes to the adapter's CommentVoteCallback together with
 * the like layout.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentsAdapter.CommentThreadHolder;
import com.dormevio.zhiyue.android.view.task.OrderTasks;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommentHelpfulClickListener implements View.OnClickListener {
    final CommentThreadHolder parent;

    final ArticleComment comment;

    CommentHelpfulClickListener(CommentThreadHolder parent, ArticleComment articleComment) {
        this.parent = parent;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both flags are turned off before the request, so a repeated tap cannot send a second
        // one. likeLayout is passed to the callback.
        this.parent.likeLayout.setEnabled(false);
        this.parent.likeLayout.setClickable(false);
        boolean isSelected = this.parent.likeIconView.isSelected();
        // A selected icon gives 1 and an unselected one 0. The same value goes both to
        // loadIntPage, keyed on the comment id, and to the callback, so the callback sees the
        // state the tap started from. For example, tapping an already selected icon sends 1.
        int i = isSelected ? 1 : 0;
        new OrderTasks(ZhiyueApplication.getInstance().getZhiyueModel()).loadIntPage(this.comment.getId(), i, this.parent.commentsAdapter.new CommentVoteCallback(this.comment, this.parent.likeLayout, i));
        NBSActionInstrumentation.onClickEventExit();
    }
}
