package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a page of OrderOrderMeta items with a long longNext that is set apart from the list.
 * Because longNext is already a long, reading it involves no parsing step that could fail. size()
 * returns 0 when items is null.
 */
public class OrderOrderMetas implements Serializable {
    private List<OrderOrderMeta> items;

    private long longNext;

    public OrderOrderMetas() {
    }

    public OrderOrderMetas(List<OrderOrderMeta> items) {
        this.items = items;
    }

    public long getLongNext() {
        return longNext;
    }

    public void setLongNext(long longNext) {
        this.longNext = longNext;
    }

    public List<OrderOrderMeta> getItems() {
        return items;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
