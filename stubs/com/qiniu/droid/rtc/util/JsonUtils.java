// Stand-in for the Qiniu RTC SDK: puts a value into a JSON object, dropping one that JSON cannot hold.
package com.qiniu.droid.rtc.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // a null key or a non-finite number is left out
        }
    }
}
