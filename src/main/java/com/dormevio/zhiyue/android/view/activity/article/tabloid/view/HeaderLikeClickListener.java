/*
 * Sends a like toggle for the comment shown in a header, through OrderTasks on
 * TabloidCommentAdapter's model, with the adapter's LikeCallback bound to the header's agree count
 * text.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.task.OrderTasks;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 头部点赞点击
 */
@NBSInstrumented
class HeaderLikeClickListener implements View.OnClickListener {
    final TabloidCommentAdapter holder;
    final CommentHeaderViewHolder header;
    final ArticleComment comment;

    HeaderLikeClickListener(TabloidCommentAdapter tabloidCommentAdapter, CommentHeaderViewHolder header, ArticleComment articleComment) {
        this.holder = tabloidCommentAdapter;
        this.header = header;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // The count view is disabled before the request, so repeated taps cannot start a second
        // one; the callback receives this same view.
        header.agreeCountText.setEnabled(false);
        header.agreeCountText.setClickable(false);
        new OrderTasks(holder.zhiyueModel)
                .loadIntPage(comment.getId(), (comment.getLiked() == 1) ? 1 : 0, holder.new LikeCallback(comment, header.agreeCountText));
        NBSActionInstrumentation.onClickEventExit();
    }
}
