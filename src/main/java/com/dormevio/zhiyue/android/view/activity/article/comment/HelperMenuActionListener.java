/*
 * Carries out the option picked from a reply's menu, using the Integer tag set by
 * HelperCommentClickListener. Tag 0 starts a reply through the adapter's reply callback, 1 copies
 * the reply's text and shows a toast, 3 opens the report screen with its id, and 4 sends a delete
 * handled by HelperDeleteCallback.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.device.ClipboardHelper;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;

class HelperMenuActionListener implements OptionDialogHelper.NameClickCallback {
    final HelperCommentClickListener menuListener;

    HelperMenuActionListener(HelperCommentClickListener helperCommentClickListener) {
        this.menuListener = helperCommentClickListener;
    }

    @Override
    public void onActionSelected(View view) {
        // The tag must be an Integer; values other than 0, 1, 3 and 4 do nothing.
        Integer num = (Integer) view.getTag();
        if (num.intValue() == 0) {
            if (menuListener.parent.parent.commentsAdapter.replyCallback != null) {
                // The reply's own id and sender name are passed, so the new reply targets this
                // reply rather than the top-level comment.
                menuListener.parent.parent.commentsAdapter.replyCallback.onReplyClicked(menuListener.bvo.getId(), menuListener.bvo.getName());
            }
        } else if (num.intValue() == 3) {
            InformActivity.start(menuListener.parent.parent.commentsAdapter.activity, this.menuListener.bvo.getId(), 2);
        } else if (num.intValue() == 1) {
            new ClipboardHelper(menuListener.parent.parent.commentsAdapter.activity).copyToClipboard(menuListener.bvo.getText());
            ToastUtils.showToast(this.menuListener.parent.parent.commentsAdapter.activity, R.string.copy_success);
        } else if (num.intValue() == 4) {
            new DeleteCommentRequest(this.menuListener.parent.parent.commentsAdapter.zhiyueModel, this.menuListener.bvo.getId()).execute(new HelperDeleteCallback(this));
        }
    }
}
