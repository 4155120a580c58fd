package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;

import java.io.Serializable;
import java.util.List;

public class VoSearchResult implements Serializable {
    private List<CouponItemMeta> items;
    private String next;

    public List<CouponItemMeta> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }
}
