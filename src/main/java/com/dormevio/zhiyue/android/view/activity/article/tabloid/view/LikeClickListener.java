/*
 * Toggles a like on a comment row when its like view is tapped, sending the comment id and its
 * current liked state through OrderTasks.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.task.OrderTasks;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LikeClickListener implements View.OnClickListener {

    final ArticleCommentViewHolder holder;
    final ArticleComment comment;

    LikeClickListener(CommentListAdapter adapter, ArticleCommentViewHolder holder, ArticleComment comment) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The like view is disabled before the request so repeat taps cannot send a second one;
        // the view is handed to LikeCallback along with the comment.
        holder.likeView.setEnabled(false);
        holder.likeView.setClickable(false);
        new OrderTasks(adapter.zhiyueModel).loadIntPage(
                comment.getId(), (comment.getLiked() == 1 ? 1 : 0),
                adapter.new LikeCallback(comment, holder.likeView));
        NBSActionInstrumentation.onClickEventExit();
    }

    final CommentListAdapter adapter;
}
