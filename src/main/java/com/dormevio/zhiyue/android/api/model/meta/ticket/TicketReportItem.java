package com.dormevio.zhiyue.android.api.model.meta.ticket;

import java.io.Serializable;

/**
 * Read-only serializable report row. The three dates and status are ints that default to 0 when
 * absent. price is a float, so sums of many rows can drift from exact decimal totals.
 */
public class TicketReportItem implements Serializable {
    private int buyDate;
    private int refundDate;
    private int status;
    private int useDate;
    private float price;
    private String title;
    private String userName;

    public int getBuyDate() {
        return buyDate;
    }

    public int getRefundDate() {
        return refundDate;
    }

    public int getStatus() {
        return status;
    }

    public int getUseDate() {
        return useDate;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }
}
