package com.dormevio.zhiyue.android.api.model.meta.redPacket;

import java.io.Serializable;

public class RedPacketData implements Serializable {
    private int balance;
    private int sourceType;
    private int receiverNumber;
    private int totalAmount;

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
}
