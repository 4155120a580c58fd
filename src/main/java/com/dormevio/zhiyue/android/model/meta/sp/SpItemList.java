/*
 * Holds a list of SpItem entries with a writable next string.
 */
package com.dormevio.zhiyue.android.model.meta.sp;

import java.io.Serializable;
import java.util.List;

public class SpItemList implements Serializable {
    private List<SpItem> items;
    private String next;

    public List<SpItem> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    /**
     * Counts items without throwing when the list is null: a null list gives 0, and a list of
     * three gives 3.
     */
    public int size() {
        return items == null ? 0 : items.size();
    }
}
