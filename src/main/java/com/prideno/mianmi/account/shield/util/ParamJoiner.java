/*
 * Turns a flat JSON object into key=value pairs joined by separator, with URL-encoded values, in
 * the order JSONObject yields its keys.
 */
package com.prideno.mianmi.account.shield.util;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Iterator;

public class ParamJoiner {

    // 把 JSON 参数拼成 key=value，以 separator 分隔，值做 URL 编码
    public static String join(String json, String separator) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (sb.length() > 0) {
                sb.append(separator);
            }
            // Nested objects and arrays are encoded as their JSON text; for example, {"a":"x y"}
            // with & gives a=x+y.
            sb.append(key).append('=').append(URLEncoder.encode(jsonObject.optString(key), "utf-8"));
        }
        return sb.toString();
    }
}
