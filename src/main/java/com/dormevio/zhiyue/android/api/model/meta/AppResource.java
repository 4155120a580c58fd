/*
 * Holds splash-screen resources: an image reference with its height and width, a display time and
 * a LinkBvo target. There are no setters, so the class itself never assigns these fields.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class AppResource implements Serializable {
    private int splashHeight;
    private int splashWidth;
    private String splash;
    private int splashTime;
    private LinkBvo splashLink;

    public int getSplashHeight() {
        return splashHeight;
    }

    public int getSplashWidth() {
        return splashWidth;
    }

    public String getSplash() {
        return splash;
    }

    public int getSplashTime() {
        return splashTime;
    }

    public LinkBvo getSplashLink() {
        return splashLink;
    }
}
