/*
 * Serializable snapshot of a shop. The no-arg constructor leaves all five fields null for
 * field-by-field filling. The other constructor copies values out of an OrderItemMeta once, so
 * later changes to that item do not update the fields here.
 */
package com.dormevio.zhiyue.android.api.model.meta.localservice;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;

import java.io.Serializable;

public class ShopInfoBvo implements Serializable {
    private String itemId;
    private String name;
    private String openTime;
    private String closeTime;
    private OrderItemMeta.Owner owner;

    public ShopInfoBvo() {
    }

    /**
     * item must be non-null because every line dereferences it. Its title becomes name here, while
     * the other four values keep matching names.
     */
    public ShopInfoBvo(OrderItemMeta item) {
        this.itemId = item.getItemId();
        this.name = item.getTitle();
        this.openTime = item.getOpenTime();
        this.closeTime = item.getCloseTime();
        this.owner = item.getOwner();
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public OrderItemMeta.Owner getOwner() {
        return owner;
    }
}
