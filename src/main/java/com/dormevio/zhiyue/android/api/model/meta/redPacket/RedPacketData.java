/*
 * Read-only serializable record of one red packet. balance, sourceType, receiverNumber and
 * totalAmount are plain ints, and no relation between them is computed or enforced here.
 */
package com.dormevio.zhiyue.android.api.model.meta.redPacket;

import java.io.Serializable;

public class RedPacketData implements Serializable {
    private int balance;
    private int sourceType;
    private int receiverNumber;
    private int totalAmount;
    /** The id toGetRedPacket sends. */
    private long redPacketId;
    /** The sender's wishes. */
    private String message;

    public int getBalance() {
        return balance;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getReceiverNumber() {
        return receiverNumber;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public long getRedPacketId() {
        return redPacketId;
    }

    public String getMessage() {
        return message;
    }
}
