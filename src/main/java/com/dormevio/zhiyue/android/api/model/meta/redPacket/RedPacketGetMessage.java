/*
 * Read-only serializable reply to a red packet claim, made of an int code, a text message and an
 * int amount. Each field defaults to 0 or null when absent.
 */
package com.dormevio.zhiyue.android.api.model.meta.redPacket;

import java.io.Serializable;

public class RedPacketGetMessage implements Serializable {
    private int code;
    private String message;
    /** What the user received, in fen. */
    private int amount;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getAmount() {
        return amount;
    }
}
