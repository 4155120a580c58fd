package com.dormevio.zhiyue.android.model.meta.region;

import java.io.Serializable;

/**
 * Mutable pair of a name and an int areaId. Both have setters, so an instance can be built by
 * hand, and areaId reads 0 until set.
 */
public class CityMetaBeanDataItem implements Serializable {
    private String name;
    private int areaId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }
}
