/*
 * Reports the outcome of deleting a top-level comment chosen from the comment menu. On success the
 * comment is dropped from the adapter's list, the adapter's like callback is told through
 * onCommentPosted, and the list is redrawn. On failure only a toast is shown.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;

class CommentDeleteCallback implements DeleteCommentRequest.DeleteCommentCallback {
    final CommentMenuActionListener parent;

    CommentDeleteCallback(CommentMenuActionListener commentMenuActionListener) {
        this.parent = commentMenuActionListener;
    }

    @Override
    public void handle(Exception exception, ActionMessage actionMessage) {
        // Either an exception or a non-zero code is treated as failure, and the list is left
        // untouched.
        if (exception != null || actionMessage.getCode() != 0) {
            ToastUtils.showToast(this.parent.menuListener.parent.commentsAdapter.activity, this.parent.menuListener.parent.commentsAdapter.activity.getString(R.string.comment_delete_fail));
        } else {
            ToastUtils.showToast(this.parent.menuListener.parent.commentsAdapter.activity, this.parent.menuListener.parent.commentsAdapter.activity.getString(R.string.comment_delete_success));
            // Removal happens only when the list exists, is non-empty and still contains this
            // comment, so a comment already gone leaves the list as it is.
            if (!(this.parent.menuListener.parent.commentsAdapter.comments == null || this.parent.menuListener.parent.commentsAdapter.comments.size() <= 0 || !this.parent.menuListener.parent.commentsAdapter.comments.contains(this.parent.menuListener.comment))) {
                this.parent.menuListener.parent.commentsAdapter.comments.remove(this.parent.menuListener.comment);
            }
            if (this.parent.menuListener.parent.commentsAdapter.likeCallback != null) {
                this.parent.menuListener.parent.commentsAdapter.likeCallback.onCommentPosted();
            }
            this.parent.menuListener.parent.commentsAdapter.notifyDataSetChanged();
        }
    }
}
