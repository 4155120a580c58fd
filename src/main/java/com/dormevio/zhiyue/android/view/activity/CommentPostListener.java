/*
 * After a message is sent, reloads the comment list and clears the input bar. Only replies mark
 * the comments as changed and raise commentCount by one, the opposite of CommentCountCallback's
 * decrement.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

class CommentPostListener implements InputBarController.OnMessageSendListener {
    final CommentActivity owner;

    CommentPostListener(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onMessageSent(ActionMessage actionMessage, boolean isReply) {
        owner.commentList.refresh();
        if (isReply) {
            owner.commentChanged = true;
            ++owner.commentCount;
        }
        owner.inputBar.resetInput();
    }
}
