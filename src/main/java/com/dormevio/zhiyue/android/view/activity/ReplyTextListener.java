/*
 * Copies text reported through the input bar's TextCallback back into that same input bar with
 * setText.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.widget.InputBarController;

class ReplyTextListener implements InputBarController.TextCallback {
    final CommentActivity owner;

    ReplyTextListener(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(String replyText) {
        owner.inputBar.setText(replyText);
    }
}
