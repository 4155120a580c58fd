/*
 * Pulls an optional "jsApiExt" entry out of a JSON response body and, when it parses into a
 * JsApiExtData, posts a JsApiExtShowTask to the main looper one second later to act on it. Bad
 * JSON, a missing or blank field, or a failed parse ends the call quietly, with at most a log
 * line.
 */
package com.dormevio.zhiyue.android.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;

import org.json.JSONObject;

import com.dormevio.zhiyue.android.utils.json.JsonParser;

public class AssertUtils {

    private static JsonParser jsonHelper;


    public static void handleResponse(String resBody) {
        try {
            // The parser is created on the first call and reused by later calls.
            if (jsonHelper == null) {
                jsonHelper = new JsonParser();
            }
            JSONObject jsonObject = jsonHelper.toJsonObject(resBody);

            if (jsonObject == null) {
                return;
            }

            if (!jsonObject.has("jsApiExt")) {
                return;
            }

            String jsApiExtStr = jsonObject.getString("jsApiExt");

            if (StringUtils.isBlank(jsApiExtStr)) {
                return;
            }

            JsApiExtData jsApiExtData = jsonHelper.readObject(jsApiExtStr, JsApiExtData.class);

            //成功获取到响应数据
            if (jsApiExtData != null) {

                Logger.debug("ServerResponseJsApiUtils", "ResponseJsApiManager  jsApiExtBvo != null");
                // The task runs on the main thread after 1000 ms, not inside this call.
                new Handler(Looper.getMainLooper()).postDelayed(new JsApiExtShowTask(jsApiExtData), 1000L);

            } else {
                return ;
            }
        } catch (Throwable e) {
            Logger.errorWithThrowable("ServerResponseJsApiUtils", "ResponseJsApiManager error ", e);
            return ;
        }
    }

    /**
     * Holds the type and content read from the jsApiExt string; JsApiExtShowTask acts only on the
     * "url" and "html" types.
     */
    public static class JsApiExtData implements Serializable {
        String content;
        String type;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
