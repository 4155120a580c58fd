package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a page of untyped items (List<Object>) with a long longNext; callers must check and cast
 * each element. size() returns 0 when items is null, as after the no-arg constructor.
 */
public class ProductReviewMetas implements Serializable {
    private List<Object> items;

    private long longNext;

    public ProductReviewMetas() {
    }

    public ProductReviewMetas(List<Object> items) {
        this.items = items;
    }

    public long getLongNext() {
        return longNext;
    }

    public void setLongNext(long longNext) {
        this.longNext = longNext;
    }

    public List<Object> getItems() {
        return items;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
