package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

public class OrderProductMeta implements Serializable {
    private List<OrderProductMeta> relatedProducts;

    public List<OrderProductMeta> getRelatedProducts() {
        return relatedProducts;
    }
}
