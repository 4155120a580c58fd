/*
 * Wraps a list of portal items given at construction; getItems hands back that same list
 * reference, so changes made through it show in the wrapper.
 */
package com.dormevio.zhiyue.android.model.meta.app;

import java.io.Serializable;
import java.util.List;

public class PortalAll implements Serializable {
    private List<PortalAllItem> items;

    /**
     * Stores the given list as is, so a null list stays null.
     */
    public PortalAll(List<PortalAllItem> items) {
        this.items = items;
    }

    public List<PortalAllItem> getItems() {
        return items;
    }
}
