package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class AppResource implements Serializable {
    private String splashHeight;
    private String splashWidth;
    private String splash;

    public String getSplashHeight() {
        return splashHeight;
    }

    public String getSplashWidth() {
        return splashWidth;
    }

    public String getSplash() {
        return splash;
    }
}
