/*
 * Handles the server reply to accepting a comment; the request is started by
 * CommentAcceptClickListener. The body is parsed as ActionCommentAccept. On a zero result the
 * thread row swaps the accept text for the accepted icon, the adapter records which comment was
 * accepted, and the adapter is redrawn. Unsuccessful HTTP responses get no handling here beyond
 * what the base callback does.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.article.ActionCommentAccept;
import com.dormevio.zhiyue.android.utils.ToastUtils;

import java.io.IOException;

class CommentAcceptCallback extends com.okhttplib.callback.CallbackOk<ActionCommentAccept> {
    final CommentAcceptClickListener parent;

    CommentAcceptCallback(CommentAcceptClickListener commentAcceptClickListener) {
        this.parent = commentAcceptClickListener;
    }

    @Override
    public Class<ActionCommentAccept> parserResultBean() {
        return ActionCommentAccept.class;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo httpRequestBuilder) throws IOException {
        super.onResponse(httpRequestBuilder);
        ActionCommentAccept actionCommentAccept;
        if (httpRequestBuilder.isSuccessful()) {
            actionCommentAccept = (ActionCommentAccept) httpRequestBuilder.getData();
            // A missing body or any non-zero result counts as failure. The toast shows the
            // server's message when a body exists, else the generic failure string.
            if (actionCommentAccept == null || actionCommentAccept.getResult() != 0) {
                ToastUtils.showToast(this.parent.parent.commentsAdapter.activity, actionCommentAccept != null ? actionCommentAccept.getMessage() : this.parent.parent.commentsAdapter.activity.getString(R.string.action_fail));
                return;
            }
            this.parent.parent.helpAgreeIcon.setVisibility(View.VISIBLE);
            this.parent.parent.helpAgreeText.setVisibility(View.GONE);
            // Recorded even when the response carries no comment data, so the adapter's accepted
            // id changes on every zero result, while the replies and used flag change only when
            // data is present.
            this.parent.parent.commentsAdapter.usedCommentId = this.parent.comment.getId();
            if (!(actionCommentAccept.getData() == null || actionCommentAccept.getData().getComment() == null)) {
                this.parent.comment.setReplys(actionCommentAccept.getData().getComment().getReplys());
                this.parent.comment.setBeUsed(1);
                this.parent.comment.setReplies(actionCommentAccept.getData().getComment().getReplies());
            }
            this.parent.parent.commentsAdapter.notifyDataSetChanged();
        }
    }
}
