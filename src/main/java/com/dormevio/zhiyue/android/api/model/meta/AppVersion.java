package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class AppVersion implements Serializable {
    private String version;

    public String getVersion() {
        return version;
    }
}
