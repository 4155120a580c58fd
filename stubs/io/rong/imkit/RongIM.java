// Stand-in for the RongCloud IM kit: conversation list calls, answered on the main thread from the local store of RongIMClient.
package io.rong.imkit;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(RongIMClient.getInstance().getConversationList());
            }
        });
    }

    public void clearMessages(final Conversation.ConversationType type, final String targetId, final RongIMClient.ResultCallback<Boolean> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RongIMClient.getInstance().clearMessages(type, targetId);
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }
        });
    }

    public void removeConversation(final Conversation.ConversationType type, final String targetId, final RongIMClient.ResultCallback<Boolean> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean removed = RongIMClient.getInstance().removeConversation(type, targetId);
                if (callback != null) {
                    callback.onSuccess(removed);
                }
            }
        });
    }
}
