/*
 * Data for moving on to the next item: an item id and a next cursor string.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class GotoNextDataMeta implements Serializable {
    private String itemId;
    private String next;

    public String getItemId() {
        return itemId;
    }

    public String getNext() {
        return next;
    }
}
