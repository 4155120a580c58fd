/*
 * Carries out the option picked from a top-level comment's menu built by CommentMenuClickListener.
 * The picked view's Integer tag selects the action: 0 asks the adapter's reply callback to reply
 * to this comment, 1 copies its text to the clipboard, 3 opens the report screen and 4 starts a
 * delete whose result goes to CommentDeleteCallback.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.device.ClipboardHelper;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;

class CommentMenuActionListener implements OptionDialogHelper.NameClickCallback {
    final CommentMenuClickListener menuListener;

    CommentMenuActionListener(CommentMenuClickListener commentMenuClickListener) {
        this.menuListener = commentMenuClickListener;
    }

    @Override
    public void onActionSelected(View view) {
        Integer num = (Integer) view.getTag();
        // Tags must match those given to the OptionItems in CommentMenuClickListener; any other
        // value, such as 2, does nothing.
        if (num.intValue() == 0) {
            // With no reply callback set, choosing reply has no effect.
            if (this.menuListener.parent.commentsAdapter.replyCallback != null) {
                this.menuListener.parent.commentsAdapter.replyCallback.onReplyClicked(this.menuListener.comment.getId(), this.menuListener.comment.getUserName());
            }
        } else if (num.intValue() == 3) {
            InformActivity.start(this.menuListener.parent.commentsAdapter.activity, this.menuListener.comment.getId(), 2);
        } else if (num.intValue() == 1) {
            new ClipboardHelper(menuListener.parent.commentsAdapter.activity).copyToClipboard(this.menuListener.comment.getText());
            ToastUtils.showToast(this.menuListener.parent.commentsAdapter.activity, R.string.copy_success);
        } else if (num.intValue() == 4) {
            new DeleteCommentRequest(this.menuListener.parent.commentsAdapter.zhiyueModel, this.menuListener.comment.getId()).execute(new CommentDeleteCallback(this));
        }
    }


}
