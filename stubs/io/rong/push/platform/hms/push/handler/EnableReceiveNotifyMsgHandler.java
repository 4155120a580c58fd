// Stand-in for the RongCloud push HMS agent: the result code of one push call.
package io.rong.push.platform.hms.push.handler;

public interface EnableReceiveNotifyMsgHandler {
    void onResult(int rst);
}
