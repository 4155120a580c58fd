package com.dormevio.zhiyue.android.model.meta.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponClipMetas implements Serializable {
    private List<CouponItemMeta> items;

    public CouponClipMetas() {
    }

    public CouponClipMetas(List<CouponItemMeta> items) {
        this.items = items;
    }

    public List<CouponItemMeta> getItems() {
        return items;
    }
}
