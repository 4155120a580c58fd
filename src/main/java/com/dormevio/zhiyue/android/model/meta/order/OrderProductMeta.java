package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

public class OrderProductMeta implements Serializable {
    // seconds until the start and the end, as the server counts them
    private long startLeft;
    private long endLeft;
    // the same moments on this device's clock
    private long clientStartTime;
    private long clientEndTime;

    private List<OrderProductMeta> relatedProducts;

    public List<OrderProductMeta> getRelatedProducts() {
        return relatedProducts;
    }

    public void reFreshClientStartTime() {
        clientStartTime = System.currentTimeMillis() + startLeft * 1000;
    }

    public void reFreshClientEndTime() {
        clientEndTime = System.currentTimeMillis() + endLeft * 1000;
    }
}
