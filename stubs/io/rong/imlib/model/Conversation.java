// Stand-in for the RongCloud IM SDK: one conversation of the local store (type, target, last sent time).
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    private ConversationType conversationType;
    private String targetId;
    private long sentTime;

    public Conversation(ConversationType conversationType, String targetId, long sentTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.sentTime = sentTime;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /**
     * The SDK's enum has more types, such as CUSTOMER_SERVICE, and an integer value for each; this
     * stub has neither.
     */
    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, SYSTEM;

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
