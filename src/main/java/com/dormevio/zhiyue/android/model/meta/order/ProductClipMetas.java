package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of OrderProductMeta items plus a nextStatus string that is set separately, e.g.
 * after building through the list constructor. size() returns 0 when items is null, which is the
 * case after the no-arg constructor.
 */
public class ProductClipMetas implements Serializable {
    private List<OrderProductMeta> items;

    private String nextStatus;

    public ProductClipMetas() {
    }

    public ProductClipMetas(List<OrderProductMeta> items) {
        this.items = items;
    }

    public String getNextStatus() {
        return nextStatus;
    }

    public void setNextStatus(String nextStatus) {
        this.nextStatus = nextStatus;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }

    public List<OrderProductMeta> getItems() {
        return items;
    }
}
