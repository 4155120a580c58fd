/*
 * Holds one order field's name, readable through its getter; there is no setter.
 */
package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

public class OrderFieldMeta implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
