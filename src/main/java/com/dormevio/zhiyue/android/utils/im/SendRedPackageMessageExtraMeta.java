/*
 * Holds the three strings of the red packet extra behind plain getters and setters, with no
 * checks, so each field is null until it is set.
 */
package com.dormevio.zhiyue.android.utils.im;

import java.io.Serializable;

/**
 * The extra JSON of a red packet message.
 */
public class SendRedPackageMessageExtraMeta implements Serializable {
    private String packetId;
    /**
     * Stored as text; nothing here parses it, so any formatting comes from the producer of the
     * JSON.
     */
    private String amount;
    private String wishes;

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWishes() {
        return wishes;
    }

    public void setWishes(String wishes) {
        this.wishes = wishes;
    }
}
