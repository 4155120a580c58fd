// Stand-in for the Qiniu RTC SDK: one room event (its type and time).
package com.qiniu.droid.rtc.qos;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomEvent {
    public final int type;
    public final long timestamp;

    public RoomEvent(int type) {
        this.type = type;
        this.timestamp = System.currentTimeMillis();
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", type).put("timestamp", timestamp);
    }
}
