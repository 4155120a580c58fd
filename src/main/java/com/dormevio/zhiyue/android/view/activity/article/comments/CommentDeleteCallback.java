/*
 * Handles the server's answer to a comment delete started from the comment menu. Success needs
 * both a null exception and a message code of 0. On success the comment leaves the adapter's list,
 * the quote listener is told and the list redraws. Any other outcome only shows the failure toast
 * and leaves the list untouched.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;

class CommentDeleteCallback implements DeleteCommentRequest.DeleteCommentCallback {
    /**
     * Four outer hops reach the adapter: menu item listener, menu click listener, view holder,
     * adapter. outer.outer.comment is the comment being deleted.
     */
    final CommentMenuItemListener outer;

    CommentDeleteCallback(CommentMenuItemListener commentMenuItemListener) {
        this.outer = commentMenuItemListener;
    }

    @Override
    public void handle(Exception e, ActionMessage msg) {
        // msg is only read when e is null, so a failed request never reaches getCode.
        if (e == null && msg.getCode() == 0) {
            ToastUtils.showToast(this.outer.outer.outer.outer.activity, this.outer.outer.outer.outer.activity.getString(R.string.comment_delete_success));
            // Removal is skipped for a null or empty list, or when the comment isn't in it, so a
            // repeated success result removes nothing twice.
            if (!(this.outer.outer.outer.outer.comments == null || this.outer.outer.outer.outer.comments.size() <= 0 || !this.outer.outer.outer.outer.comments.contains(this.outer.outer.comment))) {
                this.outer.outer.outer.outer.comments.remove(this.outer.outer.comment);
            }
            // The quote listener is told through onCommentPosted, and only when one is set.
            if (this.outer.outer.outer.outer.quoteListener != null) {
                this.outer.outer.outer.outer.quoteListener.onCommentPosted();
            }
            this.outer.outer.outer.outer.notifyDataSetChanged();
            return;
        }
        ToastUtils.showToast(this.outer.outer.outer.outer.activity, this.outer.outer.outer.outer.activity.getString(R.string.comment_delete_fail));
    }
}
