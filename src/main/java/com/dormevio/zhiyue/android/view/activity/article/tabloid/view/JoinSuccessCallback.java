/*
 * Receives the send result from the list screen's comment input, where JoinClickListener registers
 * it. When the comment was accepted, it raises the row's join count through the adapter's
 * JoinCountUpdater.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

class JoinSuccessCallback implements InputBarController.OnMessageSendListener {
    final JoinClickListener clickListener;

    JoinSuccessCallback(JoinClickListener joinClickListener) {
        this.clickListener = joinClickListener;
    }

    @Override
    public void onMessageSent(ActionMessage actionMessage, boolean success) {
        // Only a sent message with a non-null reply and code 0 counts; other outcomes leave counts
        // unchanged.
        if (success && actionMessage != null && actionMessage.getCode() == 0) {
            this.clickListener.adapter.new JoinCountUpdater(this.clickListener.holder.replyCountView, this.clickListener.article).increaseJoinCount();
        }
    }
}
