package com.dormevio.zhiyue.android.model.meta.region;

import java.io.Serializable;

/**
 * Read-only pair of a name and an appId string, each null unless written by deserialization.
 */
public class PortalRegion implements Serializable {
    private String name;
    private String appId;

    public String getName() {
        return name;
    }

    public String getAppId() {
        return appId;
    }
}
