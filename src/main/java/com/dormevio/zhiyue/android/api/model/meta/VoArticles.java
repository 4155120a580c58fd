/*
 * Holds a page of items as a raw List with a string next marker; the element type is unchecked, so
 * callers cast each item.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class VoArticles implements Serializable {
    private List items;
    private String next;

    public List getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }

    /**
     * The only setter, so callers can replace the next marker while items stays as received.
     */
    public void setNext(String next) {
        this.next = next;
    }
}
