/*
 * Holds a page of coupon items plus a next string. The size method returns 0 for a null list
 * instead of throwing, so callers can count items without checking for null first.
 */
package com.dormevio.zhiyue.android.model.meta.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponItemMetas implements Serializable {
    private List<CouponItemMeta> items;

    private String next;

    public CouponItemMetas() {
    }

    public CouponItemMetas(List<CouponItemMeta> items) {
        this.items = items;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }

    public List<CouponItemMeta> getItems() {
        return items;
    }
}
