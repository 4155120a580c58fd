package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a page of OrderProductMeta items and a string next marker that callers may overwrite
 * through setNext. size() treats a null list as 0.
 */
public class OrderProductMetas implements Serializable {
    private List<OrderProductMeta> items;
    private String next;

    public List<OrderProductMeta> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
