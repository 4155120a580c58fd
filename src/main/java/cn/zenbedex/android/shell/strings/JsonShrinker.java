/*
 * Serializes a JSON object and, when its estimated Base64 size reaches a limit, trims it in two
 * stages. It parses an event list held as a string inside a nested object, rewrites one field of
 * every event, and stores the list back. If the result is still too large, it also overwrites two
 * fields of the nested object. It returns the last serialized form without measuring it again.
 */
package cn.zenbedex.android.shell.strings;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class JsonShrinker {

    public static long lastLength = 0;

    public static String shrinkJson(JSONObject content, int maxLength) throws JSONException {
        String contentStr =  content instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) content) : content.toString();
        // 估算 Base64 编码后的长度
        int length = contentStr.length() * 4 / 3;

        if (length < maxLength) {
            return content instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) content) : content.toString();
        }

        // The nested object holds its events as a JSON string rather than an array, so it is
        // parsed here. A missing key makes getJSONObject or getString throw JSONException to the
        // caller.
        JSONObject payload = content.getJSONObject(StringDecoder.decode("", "", ""));
        String eventsStr = payload.getString(StringDecoder.decode("", "", ""));
        JSONArray eventsArray = new JSONArray(eventsStr);
        JSONArray newJSONArray = new JSONArray();

        // Each event gets the same fixed value in one field. The rebuilt array is then put back as
        // a real array, not as a string.
        for (int i = 0; i < eventsArray.length(); i++) {
            JSONObject event = eventsArray.getJSONObject(i);
            event.put(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""));
            newJSONArray.put(event);
        }
        payload.put(StringDecoder.decode("", "", ""), newJSONArray);
        content.put(StringDecoder.decode("", "", ""), payload);
        contentStr =  content instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) content) : content.toString();
        length = contentStr.length() * 4 / 3;

        // This second stage runs only when the first did not bring the estimate to maxLength or
        // below. Nothing after it checks the size again.
        if (length > maxLength) {
            payload.put(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""));
            payload.put(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""));
            content.put(StringDecoder.decode("", "", ""), payload);
        }
        return content instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) content) : content.toString();
    }
}
