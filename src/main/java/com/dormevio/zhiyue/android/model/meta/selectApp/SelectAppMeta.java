/*
 * Wraps a page of SelectAppItemMeta entries, an Info block holding one recommended entry, and a
 * next cursor string.
 */
package com.dormevio.zhiyue.android.model.meta.selectApp;

import java.io.Serializable;
import java.util.List;

public class SelectAppMeta implements Serializable {
    private List<SelectAppItemMeta> items;
    private Info info;
    private String next;

    public List<SelectAppItemMeta> getItems() {
        return items;
    }

    public Info getInfo() {
        return info;
    }

    public String getNext() {
        return next;
    }

    /**
     * next is the one writable field, so a caller can replace the cursor on a loaded page, or set
     * it to null, without touching items.
     */
    public void setNext(String next) {
        this.next = next;
    }

    public static class Info implements Serializable {
        private SelectAppItemMeta recommendApp;

        public SelectAppItemMeta getRecommendApp() {
            return recommendApp;
        }
    }
}
