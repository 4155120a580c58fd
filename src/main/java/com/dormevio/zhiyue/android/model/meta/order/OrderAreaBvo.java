package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/**
 * Read-only pair of an areaName and an int areaId; an unset areaId reads 0, which callers can't
 * tell from a real 0.
 */
public class OrderAreaBvo implements Serializable {
    private String areaName;
    private int areaId;

    public String getAreaName() {
        return areaName;
    }

    public int getAreaId() {
        return areaId;
    }
}
