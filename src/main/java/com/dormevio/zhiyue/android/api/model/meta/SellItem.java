/*
 * Holds two read-only strings, itemId and type.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class SellItem implements Serializable {
    private String itemId;
    private String type;

    public String getItemId() {
        return itemId;
    }

    public String getType() {
        return type;
    }
}
