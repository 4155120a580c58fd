/*
 * Read-only serializable purchase reply. price is a binary float, so a decimal amount such as 0.1
 * is not held exactly, and formatting it needs rounding.
 */
package com.dormevio.zhiyue.android.api.model.meta.ticket;

import java.io.Serializable;

public class TicketBuyResult implements Serializable {
    private String sellId;
    private String message;
    private float price;
    private int result;
    private String type;

    public String getSellId() {
        return sellId;
    }

    public String getMessage() {
        return message;
    }

    public float getPrice() {
        return price;
    }

    public int getResult() {
        return result;
    }

    public String getType() {
        return type;
    }
}
