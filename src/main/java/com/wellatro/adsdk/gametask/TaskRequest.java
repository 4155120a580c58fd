/*
 * Builds the URLs and the JSON body for fetching game-task ads. getUrl points at the job list and
 * getAdUrl at one ad's details by aid; both carry the shared appId and a fixed android platform
 * value. getBody gathers user identifiers and device properties into one nested clientInfo object.
 * The class holds no instance state, so every instance produces the same URLs.
 */
package com.wellatro.adsdk.gametask;

import android.os.Build;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.wellatro.adsdk.AdSDK;
import com.wellatro.adsdk.utils.ContextUtil;
import com.wellatro.adsdk.utils.DensityUtil;
import com.wellatro.adsdk.utils.DeviceUtils;
import com.wellatro.adsdk.utils.NetUtil;
import com.wellatro.adsdk.utils.SystemUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class TaskRequest {
    private static final String host = "http://capricorn-persist-e2e.example";

    String getUrl() {
        // appId is inserted as-is, with no URL encoding.
        String url = String.format("%s/job/list?appId=%s&platform=android", host, appId);
        return url;
    }

    public String getAdUrl(long aid) {
        // Locale.CHINA fixes how %d formats the aid instead of using the device's default locale;
        // for example, aid 42 ends the URL with "&aid=42".
        String adUrl = String.format(Locale.CHINA, "%s/job/info?appId=%s&platform=android&aid=%d", host, appId, aid);
        return adUrl;
    }

    /**
     * Package-private so TaskAdReport can send the same value as its appid field.
     */
    static final String appId = "YOUR_APP_ID";

    /**
     * 构建请求体：clientInfo 下包含 userInfo 与 deviceInfo
     */
    public String getBody() {
        // The result has the shape {"clientInfo":{"userInfo":{mac, imei, ip,
        // oaId},"deviceInfo":{screenHeight, screenWidth, androidVersion, network, brand, model}}}.
        // Each section has its own try block, so a JSONException while filling one section does
        // not stop the others from being built and attached.
        JSONObject clientInfo = new JSONObject();
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("mac", DeviceUtils.getMac(ContextUtil.getApplicationContext()));
            userInfo.put("imei", SystemUtil.getMd5RealImei());
            userInfo.put("ip", DeviceUtils.getIPAddress());
            userInfo.put("oaId", AdSDK.getOaid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("screenHeight", DensityUtil.getScreenHeight());
            deviceInfo.put("screenWidth", DensityUtil.getScreenWidth());
            deviceInfo.put("androidVersion", DeviceUtils.getOsVer());
            deviceInfo.put("network", NetUtil.getNetTypeString());
            deviceInfo.put("brand", Build.BRAND);
            deviceInfo.put("model", Build.MODEL);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject parentJsonObject = new JSONObject();
        try {
            clientInfo.put("userInfo", userInfo);
            clientInfo.put("deviceInfo", deviceInfo);
            parentJsonObject.put("clientInfo", clientInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return NBSJSONObjectInstrumentation.toString(parentJsonObject);
    }
}
