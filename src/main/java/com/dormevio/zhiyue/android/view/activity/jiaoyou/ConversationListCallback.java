package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Clears every conversation of the list: first its messages, then (ConversationRemoveCallback)
 * the conversation itself. A failed or empty list leaves everything as it is.
 */
class ConversationListCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final NoticeSettingPresenter presenter;

    ConversationListCallback(NoticeSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        if (conversations == null) {
            return;
        }
        for (Conversation conversation : conversations) {
            RongIM.getInstance().clearMessages(conversation.getConversationType(), conversation.getTargetId(),
                    new ConversationRemoveCallback(this, conversation));
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
