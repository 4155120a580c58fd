package com.dormevio.zhiyue.android.model.meta.region;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a page of PortalRegion entries with a long longNext that is set apart from the list.
 * size() returns 0 when items is null, e.g. after the no-arg constructor, so it can be called
 * without a null check.
 */
public class PortalRegions implements Serializable {
    private List<PortalRegion> items;

    private long longNext;

    public PortalRegions() {
    }

    public PortalRegions(List<PortalRegion> items) {
        this.items = items;
    }

    public long getLongNext() {
        return longNext;
    }

    public void setLongNext(long longNext) {
        this.longNext = longNext;
    }

    public List<PortalRegion> getItems() {
        return items;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
