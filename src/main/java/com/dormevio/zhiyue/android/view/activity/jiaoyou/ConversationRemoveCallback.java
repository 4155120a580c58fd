/*
 * Middle step of clearing chat data. Once the call this callback was given to reports success, it
 * asks RongIM to remove the stored conversation, identified by its type and target id.
 * ConversationRemoveResultCallback receives that second result.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class ConversationRemoveCallback extends RongIMClient.ResultCallback<Boolean> {
    final Conversation conversation;
    final ConversationListCallback parent;

    ConversationRemoveCallback(ConversationListCallback conversationListCallback, Conversation conversation) {
        this.parent = conversationListCallback;
        this.conversation = conversation;
    }

    @Override // io.rong.imlib.RongIMClient.ResultCallback
    public void onSuccess(Boolean bool) {
        RongIM.getInstance().removeConversation(this.conversation.getConversationType(), this.conversation.getTargetId(), new ConversationRemoveResultCallback(this));
    }

    @Override // io.rong.imlib.RongIMClient.ResultCallback
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
