package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

/**
 * Product record with id, title, double price, type, a recursive list of related products and two
 * countdowns. startLeft and endLeft hold seconds, and the reFresh methods turn each into a device
 * time in milliseconds.
 */
public class OrderProductMeta implements Serializable {
    private String productId;
    private String title;
    private double price;
    private int type;
    // seconds until the start and the end, as the server counts them
    private long startLeft;
    private long endLeft;
    // the same moments on this device's clock
    private long clientStartTime;
    private long clientEndTime;

    private List<OrderProductMeta> relatedProducts;

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public List<OrderProductMeta> getRelatedProducts() {
        return relatedProducts;
    }

    /**
     * Adds startLeft times 1000 to the current time, e.g. startLeft 90 at 1,000,000 ms gives
     * 1,090,000. Calling it later moves the result by the delay, because startLeft itself is not
     * reduced.
     */
    public void reFreshClientStartTime() {
        clientStartTime = System.currentTimeMillis() + startLeft * 1000;
    }

    /**
     * Works like the start case but with endLeft; a negative endLeft yields a time already in the
     * past.
     */
    public void reFreshClientEndTime() {
        clientEndTime = System.currentTimeMillis() + endLeft * 1000;
    }
}
