/*
 * Prepares a reply to one comment when its reply control is tapped. On
 * TabloidArticleDetailActivity it hands the comment panel a request addressed to "@" plus the
 * author's name, tied to the adapter's article ids and this comment's id; in any other activity
 * the tap only records instrumentation.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 回复点击
 */
@NBSInstrumented
class CommentReplyClickListener implements View.OnClickListener {
    final TabloidCommentAdapter holder;
    final ArticleComment comment;

    CommentReplyClickListener(TabloidCommentAdapter tabloidCommentAdapter, ArticleComment articleComment) {
        this.holder = tabloidCommentAdapter;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (holder.activity instanceof TabloidArticleDetailActivity) {
            // Builds the same request as the reply option in CommentOptionSelectCallback, so both
            // entry points prefill the panel alike.
            InputBarController.CommentRequest commentRequest = InputBarController.CommentRequest.create("@" + comment.getUserName(), holder.articleId, holder.articleItemId, comment.getId(), false);
            ((TabloidArticleDetailActivity) holder.activity).getCommentPanel().setCommentRequest(commentRequest);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
