/*
 * Holds one page of MixFeedItemBvo items with the next-page marker kept as a string, and adds
 * helpers that read both without throwing on missing data.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class ItemTypeMetas implements Serializable {
    private List<MixFeedItemBvo> items;
    private String next;

    public List<MixFeedItemBvo> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    /**
     * A null, empty or non-numeric next, such as "abc", makes Long.parseLong throw
     * NumberFormatException, which is caught here and turned into 0; "42" gives 42.
     */
    public long getLongNext() {
        try {
            return Long.parseLong(next);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns 0 when items is null, so callers can count without a null check of their own.
     */
    public int size() {
        return items == null ? 0 : items.size();
    }
}
