package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * The user agreed to drop the typed text for the clipboard link: the text is cleared and the link
 * is read.
 */
class ClearContentConfirmListener extends AlertDialogBuilder.DialogButtonListener {
    final PostArticleActivity activity;

    ClearContentConfirmListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        activity.titleEdit.setText("");
        activity.contentEdit.setText("");
        activity.fetchLinkInfo(activity.clipboardUrl);
    }
}
