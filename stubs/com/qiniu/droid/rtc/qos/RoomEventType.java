// Stand-in for the Qiniu RTC SDK: the kinds of room events that the QoS report counts.
package com.qiniu.droid.rtc.qos;

public enum RoomEventType {
    EVENT_UNINIT(1), EVENT_LEAVE_ROOM(2);

    private final int value;

    RoomEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
