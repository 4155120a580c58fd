// Stand-in for the RongCloud IM SDK: client whose messages and conversations live in this process only; answers on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // the local store: every message in the order it was kept, and the conversations they belong to
    private final List<Message> messages = new ArrayList<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Succeeds for any non-null id without joining anything and ignores defMessageCount, while the
     * RongCloud client joins through its server and fetches that many recent chat room messages.
     */
    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (chatRoomId == null) {
                    callback.onError(ErrorCode.PARAMETER_ERROR);
                    return;
                }
                callback.onSuccess();
            }
        });
    }

    /**
     * Always succeeds here and leaves nothing, while the RongCloud client quits the room through
     * its server.
     */
    public void quitChatRoom(String chatRoomId, final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * The message is kept in the local store (onAttached) and answered as sent (onSuccess); it
     * reaches no one else.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here, while in the RongCloud client they set the
        // push notification an offline recipient sees.
        post(new Runnable() {
            @Override
            public void run() {
                if (message.getTargetId() == null || message.getConversationType() == null || message.getContent() == null) {
                    if (callback != null) {
                        callback.onError(message, ErrorCode.PARAMETER_ERROR);
                    }
                    return;
                }
                synchronized (RongIMClient.this) {
                    message.setMessageDirection(Message.MessageDirection.SEND);
                    message.setSentTime(System.currentTimeMillis());
                    message.setMessageId(++lastMessageId);
                    keep(message);
                }
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
            }
        });
    }

    /**
     * Up to count messages of one conversation that are older than oldestMessageId (-1: from the
     * newest), newest first.
     */
    public void getHistoryMessages(final Conversation.ConversationType type, final String targetId, final int oldestMessageId, final int count, final ResultCallback<List<Message>> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                List<Message> result = new ArrayList<>();
                synchronized (RongIMClient.this) {
                    for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                        Message m = messages.get(i);
                        if (m.getConversationType() == type && m.getTargetId().equals(targetId)
                                && (oldestMessageId < 0 || m.getMessageId() < oldestMessageId)) {
                            result.add(m);
                        }
                    }
                }
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Up to count conversations of the given types whose last message is older than timeStamp (0:
     * from the newest), newest first; null when there are no more.
     */
    public void getConversationListByPage(final ResultCallback<List<Conversation>> callback, final long timeStamp, final int count, Conversation.ConversationType... types) {
        final List<Conversation.ConversationType> typeList = Arrays.asList(types);
        post(new Runnable() {
            @Override
            public void run() {
                List<Conversation> result = new ArrayList<>();
                for (Conversation c : getConversationList()) {
                    if (result.size() < count && typeList.contains(c.getConversationType())
                            && (timeStamp <= 0 || c.getSentTime() < timeStamp)) {
                        result.add(c);
                    }
                }
                callback.onSuccess(result.isEmpty() ? null : result);
            }
        });
    }

    public void deleteMessages(final int[] messageIds, final ResultCallback<Boolean> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (RongIMClient.this) {
                    for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                        int id = it.next().getMessageId();
                        for (int messageId : messageIds) {
                            if (id == messageId) {
                                it.remove();
                                break;
                            }
                        }
                    }
                }
                callback.onSuccess(true);
            }
        });
    }

    /**
     * Both blacklist calls succeed here for any user id and change nothing, while the RongCloud
     * client updates the blacklist on its server.
     */
    public void addToBlacklist(String userId, final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void removeFromBlacklist(String userId, final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /** All conversations of the local store, the one with the newest message first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations);
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    /** Drops the messages of one conversation from the store; the conversation stays in the list. */
    public synchronized void clearMessages(Conversation.ConversationType type, String targetId) {
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            Message m = it.next();
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                it.remove();
            }
        }
    }

    /** Drops the conversation from the list; its messages stay in the store. */
    public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        Conversation c = findConversation(type, targetId);
        return c != null && conversations.remove(c);
    }

    private void keep(Message message) {
        messages.add(message);
        Conversation c = findConversation(message.getConversationType(), message.getTargetId());
        if (c == null) {
            conversations.add(new Conversation(message.getConversationType(), message.getTargetId(), message.getSentTime()));
        } else {
            c.setSentTime(message.getSentTime());
        }
    }

    private Conversation findConversation(Conversation.ConversationType type, String targetId) {
        for (Conversation c : conversations) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                return c;
            }
        }
        return null;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Only PARAMETER_ERROR exists here, while the RongCloud enum defines many more codes.
     */
    public enum ErrorCode {
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }
}
