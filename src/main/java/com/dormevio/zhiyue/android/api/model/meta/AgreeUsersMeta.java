/*
 * Holds one page of agreeing users, plus the next value for paging.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class AgreeUsersMeta implements Serializable {
    private List<AgreeUser> items;
    private String next;

    public List<AgreeUser> getItems() {
        return items;
    }

    public int size() {
        // A null items list counts as 0. getItems can still return null.
        return items == null ? 0 : items.size();
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }
}
