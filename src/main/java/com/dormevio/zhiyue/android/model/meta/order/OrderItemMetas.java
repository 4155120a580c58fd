package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

public class OrderItemMetas implements Serializable {
    private List<OrderItemMeta> items;
    private String next;

    public List<OrderItemMeta> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
