// Stand-in for the Qiniu RTC SDK: the state of the engine's room connection.
package com.qiniu.droid.rtc;

public enum QNRoomState {
    IDLE, CONNECTING, CONNECTED, RECONNECTING, RECONNECTED
}
