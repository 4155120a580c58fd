/*
 * One coupon item with server-side countdowns and their conversion to device-clock times, plus
 * read-only display fields.
 */
package com.dormevio.zhiyue.android.model.meta.coupon;

import java.io.Serializable;

public class CouponItemMeta implements Serializable {
    // seconds until the start and the end, as the server counts them
    private long startLeft;
    private long endLeft;
    // the same moments on this device's clock
    private long clientStartTime;
    private long clientEndTime;

    private int status;
    private String from;
    private int num;
    private String title;
    private String to;
    private int id;

    public int getStatus() {
        return status;
    }

    public String getFrom() {
        return from;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getTo() {
        return to;
    }

    public int getId() {
        return id;
    }

    /**
     * Anchors the start to the current moment: with startLeft 90, the result is the current millis
     * plus 90000. Call it after startLeft is filled. Calling it again later moves the result
     * forward by the time that has passed.
     */
    public void reFreshClientStartTime() {
        clientStartTime = System.currentTimeMillis() + startLeft * 1000;
    }

    /**
     * Applies the same conversion to endLeft: seconds times 1000, added to the current millis.
     */
    public void reFreshClientEndTime() {
        clientEndTime = System.currentTimeMillis() + endLeft * 1000;
    }
}
