// Stand-in for the Qiniu RTC SDK: gathers the params, tags and events of one QoS report item.
package com.qiniu.droid.rtc.qos;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QosComposer {
    private final String sdkId;
    private final String version;
    private final JSONObject params = new JSONObject();
    private final JSONArray tags = new JSONArray();
    private JSONArray events = new JSONArray();

    QosComposer(Context context, String sdkId, String version) {
        this.sdkId = sdkId;
        this.version = version;
    }

    void addParam(String key, String value, String type) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            // a null key is dropped
        }
    }

    void addTag(String tag) {
        tags.put(tag);
    }

    void addEvent(RoomEvent event) {
        try {
            events.put(event.toJson());
        } catch (JSONException e) {
            // an event that cannot be written is dropped
        }
    }

    int getEventCount() {
        return events.length();
    }

    /** The item of the events gathered so far; empty when there are none. */
    JSONObject buildItem() {
        JSONObject item = new JSONObject();
        if (events.length() == 0) {
            return item;
        }
        try {
            item.put("sdk_id", sdkId).put("version", version).put("params", params).put("tags", tags).put("events", events);
        } catch (JSONException e) {
            return new JSONObject();
        }
        return item;
    }

    void reset() {
        events = new JSONArray();
    }
}
