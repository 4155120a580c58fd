package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

public class OrderOrderMetas implements Serializable {
    private List<OrderOrderMeta> items;

    private int longNext;

    public OrderOrderMetas() {
    }

    public OrderOrderMetas(List<OrderOrderMeta> items) {
        this.items = items;
    }

    public int getLongNext() {
        return longNext;
    }

    public List<OrderOrderMeta> getItems() {
        return items;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
