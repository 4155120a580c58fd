// Stand-in for the Ping++ payment SDK: its shared settings (WeChat app id and handler).
package com.pingplusplus.android;

public class PingppObject {
    private static final PingppObject INSTANCE = new PingppObject();

    public String wxAppId;
    public Object pingppWxHandler;

    public static PingppObject getInstance() {
        return INSTANCE;
    }
}
