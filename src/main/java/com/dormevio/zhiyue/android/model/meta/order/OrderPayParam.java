package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/**
 * Read-only pair of two strings, k and v, each null unless set.
 */
public class OrderPayParam implements Serializable {
    private String k;
    private String v;

    public String getK() {
        return k;
    }

    public String getV() {
        return v;
    }
}
