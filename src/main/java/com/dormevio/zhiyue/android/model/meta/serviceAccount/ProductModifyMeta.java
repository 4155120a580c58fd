/*
 * Wraps a ProductMeta with a suspended string; it has no getters, so both fields leave the object
 * only through serialization or reflection.
 */
package com.dormevio.zhiyue.android.model.meta.serviceAccount;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;

import java.io.Serializable;

public class ProductModifyMeta implements Serializable {
    private ProductMeta product;

    private String suspended;

    public ProductModifyMeta(ProductMeta product) {
        this.product = product;
    }

    public void setSuspended(String suspended) {
        this.suspended = suspended;
    }
}
