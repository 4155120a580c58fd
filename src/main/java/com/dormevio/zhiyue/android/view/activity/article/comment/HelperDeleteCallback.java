/*
 * Reports the outcome of deleting a reply chosen from a reply menu. On success the reply is
 * removed from the list held by its HelperCommentBinder and the thread adapter is redrawn. Unlike
 * the top-level delete callback, it does not notify the like callback.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;

class HelperDeleteCallback implements DeleteCommentRequest.DeleteCommentCallback {
    final HelperMenuActionListener parent;

    HelperDeleteCallback(HelperMenuActionListener helperMenuActionListener) {
        this.parent = helperMenuActionListener;
    }

    @Override
    public void handle(Exception exception, ActionMessage actionMessage) {
        // An exception or a non-zero code shows the failure toast and leaves the list unchanged.
        if (exception != null || actionMessage.getCode() != 0) {
            ToastUtils.showToast(this.parent.menuListener.parent.parent.commentsAdapter.activity, this.parent.menuListener.parent.parent.commentsAdapter.activity.getString(R.string.comment_delete_fail));
        } else {
            ToastUtils.showToast(this.parent.menuListener.parent.parent.commentsAdapter.activity, this.parent.menuListener.parent.parent.commentsAdapter.activity.getString(R.string.comment_delete_success));
            // The reply is removed only if the list is non-null, non-empty and still holds it.
            if (this.parent.menuListener.parent.comments != null && this.parent.menuListener.parent.comments.size() > 0 && this.parent.menuListener.parent.comments.contains(this.parent.menuListener.bvo)) {
                this.parent.menuListener.parent.comments.remove(this.parent.menuListener.bvo);
            }
            this.parent.menuListener.parent.parent.commentsAdapter.notifyDataSetChanged();
        }
    }
}
