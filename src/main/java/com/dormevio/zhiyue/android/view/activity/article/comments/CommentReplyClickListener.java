/*
 * Starts a reply to a comment when its reply target is tapped. It removes any sticky
 * ClipSourceInfo from the event bus and posts a fresh one before calling onReplyClicked with the
 * comment's id and author name. Without a reply listener the tap does nothing, and no sticky event
 * is touched.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.dormevio.zhiyue.android.eventdata.ClipSourceInfo;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented
class CommentReplyClickListener implements View.OnClickListener {
    final ArticleCommentCallbacks.CommentViewHolder outer;
    final ArticleComment comment;

    CommentReplyClickListener(ArticleCommentCallbacks.CommentViewHolder outer, ArticleComment articleComment) {
        this.outer = outer;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (this.outer.outer.replyListener != null) {
            // The removal comes before the post so that the ClipSourceInfo posted here is the one
            // left on the bus.
            EventBus.getDefault().removeStickyEvent(ClipSourceInfo.class);
            EventBus.getDefault().postSticky(new ClipSourceInfo(66, "", "", "", ""));
            this.outer.outer.replyListener.onReplyClicked(this.comment.getId(), this.comment.getUserName());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
