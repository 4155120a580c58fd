// Stand-in for the RongCloud IM kit: conversation list calls, answered on the main thread from the local store of RongIMClient.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    // the row provider of each message content class, by its ProviderTag
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Nothing connects to a server here, so there is nothing to set up. */
    public static void init(Context context) {
    }

    /** Message types only matter for decoding messages from the server, and none arrive here. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) {
            templates.put(tag.messageContent(), provider);
        }
    }

    /** The row provider registered for a message content class, or null. */
    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> contentClass) {
        return templates.get(contentClass);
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
