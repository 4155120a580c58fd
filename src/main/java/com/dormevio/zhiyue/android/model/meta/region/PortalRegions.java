package com.dormevio.zhiyue.android.model.meta.region;

import java.io.Serializable;
import java.util.List;

public class PortalRegions implements Serializable {
    private List<PortalRegion> items;

    private int longNext;

    public PortalRegions() {
    }

    public PortalRegions(List<PortalRegion> items) {
        this.items = items;
    }

    public int getLongNext() {
        return longNext;
    }

    public List<PortalRegion> getItems() {
        return items;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }
}
