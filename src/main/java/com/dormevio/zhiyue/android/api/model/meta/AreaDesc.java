/*
 * Describes an area by id and name, with a close flag. close is the only field that has a setter,
 * so it is the only one that can be changed after the object is built.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class AreaDesc implements Serializable {
    private String areaId;
    private boolean close;
    private String name;

    public String getAreaId() {
        return areaId;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getName() {
        return name;
    }
}
