package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

public class ProductReviewMetas implements Serializable {
    private List<Object> items;

    public ProductReviewMetas() {
    }

    public ProductReviewMetas(List<Object> items) {
        this.items = items;
    }

    public List<Object> getItems() {
        return items;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
