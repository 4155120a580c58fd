/*
 * Holds a page of coupon items plus a next string. The size method counts the items and returns 0
 * when the list is null, so callers need no null check before asking how many there are.
 */
package com.dormevio.zhiyue.android.model.meta.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponClipMetas implements Serializable {
    private List<CouponItemMeta> items;

    private String next;

    public CouponClipMetas() {
    }

    public CouponClipMetas(List<CouponItemMeta> items) {
        this.items = items;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<CouponItemMeta> getItems() {
        return items;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
