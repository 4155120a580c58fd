/*
 * Read-only serializable receiver row. Every field, including userId and amount, is a String, so
 * amount must be parsed before any sum or comparison.
 */
package com.dormevio.zhiyue.android.api.model.meta.redPacket;

import java.io.Serializable;

public class RedPacketReceiver implements Serializable {
    private String avator;
    private String userId;
    private String amount;
    private String userName;

    public String getAvator() {
        return avator;
    }

    public String getUserId() {
        return userId;
    }

    public String getAmount() {
        return amount;
    }

    public String getUserName() {
        return userName;
    }
}
