package com.dormevio.zhiyue.android.model.meta.order;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;

import java.io.Serializable;
import java.util.List;

public class OrderWithdrawMetas implements Serializable {
    private String next;
    private List<CouponItemMeta> items;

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
