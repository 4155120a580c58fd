package com.dormevio.zhiyue.android.model.meta.jsapi;

import java.io.Serializable;

/**
 * Write-only holder: five setters store app, debug, portal, ver and verNum, and no getters exist.
 * The values can be read back only through the object as a whole, e.g. by serializing it.
 */
public class AppInfo implements Serializable {
    private String app;
    private String debug;
    private String portal;
    private String ver;
    private int verNum;

    public void setApp(String app) {
        this.app = app;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public void setPortal(String portal) {
        this.portal = portal;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerNum(int verNum) {
        this.verNum = verNum;
    }
}
