package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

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

    public List<OrderProductMeta> getItems() {
        return items;
    }
}
