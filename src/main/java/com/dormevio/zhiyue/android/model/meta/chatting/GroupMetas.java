/*
 * Wraps a read-only list of CouponItemMeta items; the getter returns the stored list, which may be
 * null.
 */
package com.dormevio.zhiyue.android.model.meta.chatting;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;

import java.io.Serializable;
import java.util.List;

public class GroupMetas implements Serializable {
    private List<CouponItemMeta> items;

    public List<CouponItemMeta> getItems() {
        return items;
    }
}
