/*
 * Pairs an int response code with one ProductMeta; they stay at their defaults, 0 and null, until
 * loaded data fills them.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;

public class ProductRespMeta implements Serializable {
    private int code;
    private ProductMeta data;

    public int getCode() {
        return code;
    }

    public ProductMeta getData() {
        return data;
    }
}
