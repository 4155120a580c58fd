/*
 * Holds two read-only strings, type and orderId; both stay null if unset.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class MpGroupsItem implements Serializable {
    private String type;
    private String orderId;

    public String getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }
}
