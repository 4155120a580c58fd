// Stand-in for the RongCloud push HMS agent: the connect result (0 is connected).
package io.rong.push.platform.hms.common.handler;

public interface ConnectHandler {
    void onConnect(int errCode);
}
