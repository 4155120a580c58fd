package com.dormevio.zhiyue.android.model.meta.selectApp;

import java.io.Serializable;

public class RecommendApp implements Serializable {
    private int appId;
    private String cityName;

    public int getAppId() {
        return appId;
    }

    public String getCityName() {
        return cityName;
    }
}
