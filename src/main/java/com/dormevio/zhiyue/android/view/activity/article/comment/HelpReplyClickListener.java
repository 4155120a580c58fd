/*
 * Click handler for a thread's more-replies row. On click it asks the app model to load one
 * comment's replies, passing itself, the comment and article ids and the used flag, along with a
 * CommentListCallback bound to this listener and the clicked view. The reply adapter and the
 * comment are kept as fields on the listener given to that request.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HelpReplyClickListener implements View.OnClickListener {
    final CommentsAdapter.CommentThreadHolder parent;
    final String commentId;
    final boolean beUsed;
    final String articleId;
    final ListItemSupport replyAdapter;
    final ArticleComment comment;

    HelpReplyClickListener(CommentsAdapter.CommentThreadHolder parent, String commentId, boolean isSecondLevel, String articleId, ListItemSupport adapter, ArticleComment articleComment) {
        this.parent = parent;
        this.commentId = commentId;
        // beUsed holds the isSecondLevel flag, which is true when the comment's getBeUsed() is 1.
        this.beUsed = isSecondLevel;
        this.articleId = articleId;
        this.replyAdapter = adapter;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ZhiyueApplication.getInstance().getZhiyueModel().helpUserReplyComments(this, commentId, beUsed, articleId, new CommentListCallback(this, v));
        NBSActionInstrumentation.onClickEventExit();
    }
}
