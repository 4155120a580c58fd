/*
 * Receives the outcome of the conversation removal issued by ConversationRemoveCallback. Both the
 * success handler and the error handler are empty, so this result ends the clearing chain with no
 * further step.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import io.rong.imlib.RongIMClient;

class ConversationRemoveResultCallback extends RongIMClient.ResultCallback<Boolean> {
    final ConversationRemoveCallback parent;

    ConversationRemoveResultCallback(ConversationRemoveCallback conversationRemoveCallback) {
        this.parent = conversationRemoveCallback;
    }

    @Override // io.rong.imlib.RongIMClient.ResultCallback
    public void onSuccess(Boolean bool) {
    }

    @Override // io.rong.imlib.RongIMClient.ResultCallback
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
