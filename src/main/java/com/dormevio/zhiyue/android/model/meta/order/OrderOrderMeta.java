package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/**
 * Read-only order record: order_id, title, status text, a double price and a created time. price
 * is a double, so sums can carry binary rounding error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
 */
public class OrderOrderMeta implements Serializable {
    private String order_id;
    private String title;
    /** Shown as the server words it. */
    private String status;
    private double price;
    /** Seconds. */
    private long created;

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public double getPrice() {
        return price;
    }

    public long getCreated() {
        return created;
    }
}
