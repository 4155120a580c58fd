/*
 * Holds one page of OrderItemMeta entries with a string next marker. size() returns 0 instead of
 * failing when items is null.
 */
package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

public class OrderItemMetas implements Serializable {
    private List<OrderItemMeta> items;

    private String next;

    public OrderItemMetas() {
    }

    public OrderItemMetas(List<OrderItemMeta> items) {
        this.items = items;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    /**
     * A null or non-numeric next, e.g. "abc", makes parseLong throw NumberFormatException, which
     * is caught to return 0, so 0 also means unparseable.
     */
    public long getLongNext() {
        try {
            return Long.parseLong(next);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public List<OrderItemMeta> getItems() {
        return items;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
