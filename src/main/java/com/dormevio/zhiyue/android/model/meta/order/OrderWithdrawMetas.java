package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a page of OrderWithdrawMeta records with a string next marker. size() returns 0 for a null
 * list, so callers can test for an empty page without checking for null first.
 */
public class OrderWithdrawMetas implements Serializable {
    private String next;
    private List<OrderWithdrawMeta> items;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<OrderWithdrawMeta> getItems() {
        return items;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
