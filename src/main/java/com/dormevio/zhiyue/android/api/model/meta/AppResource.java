package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class AppResource implements Serializable {
    private String splashHeight;
    private String splashWidth;
    private String splash;
    private String splashTime;
    private String splashLink;

    public String getSplashHeight() {
        return splashHeight;
    }

    public String getSplashWidth() {
        return splashWidth;
    }

    public String getSplash() {
        return splash;
    }

    public String getSplashTime() {
        return splashTime;
    }

    public String getSplashLink() {
        return splashLink;
    }
}
