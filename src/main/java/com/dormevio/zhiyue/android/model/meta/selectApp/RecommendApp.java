/*
 * Carries an app id and a city name, both read-only, which stay null until deserialization or
 * reflection fills them.
 */
package com.dormevio.zhiyue.android.model.meta.selectApp;

import java.io.Serializable;

public class RecommendApp implements Serializable {
    private String appId;
    private String cityName;

    public String getAppId() {
        return appId;
    }

    public String getCityName() {
        return cityName;
    }
}
