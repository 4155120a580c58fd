package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

public class ProductReviewMetas implements Serializable {
    private List<Object> items;

    private int longNext;

    public ProductReviewMetas() {
    }

    public ProductReviewMetas(List<Object> items) {
        this.items = items;
    }

    public int getLongNext() {
        return longNext;
    }

    public List<Object> getItems() {
        return items;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
