// Stand-in for the RongCloud IM kit: a message as a list row shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

/**
 * Wraps a Message and reads each field from it, keeping no state of its own.
 */
public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public long getReceivedTime() {
        return message.getReceivedTime();
    }

    public int getMessageId() {
        return message.getMessageId();
    }
}
