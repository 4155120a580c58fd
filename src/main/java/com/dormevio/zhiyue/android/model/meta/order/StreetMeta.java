package com.dormevio.zhiyue.android.model.meta.order;

import com.dormevio.zhiyue.android.api.model.meta.MyFeedback;

import java.io.Serializable;
import java.util.List;

/**
 * Bundles a product list, a string next marker and a MyFeedback counts object. Only next can
 * change after creation, and each getter returns the stored reference, null when unset.
 */
public class StreetMeta implements Serializable {
    private List<OrderProductMeta> products;
    private String next;
    private MyFeedback counts;

    public List<OrderProductMeta> getProducts() {
        return products;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public MyFeedback getCounts() {
        return counts;
    }
}
