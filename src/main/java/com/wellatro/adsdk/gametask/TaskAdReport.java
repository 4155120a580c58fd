/*
 * Sends game-task ad events to the task ad server and to the ad's third-party monitor URLs. Each
 * public report method ignores a null TaskAdInfo, posts one JSON event body from getBody to
 * getUrl, and then hands the matching monitor URL array to AdMonitorHelper. reportEvent retries a
 * failed post from its own failure callback. The appid field comes from TaskRequest.appId, the
 * same value the task request URLs use.
 */
package com.wellatro.adsdk.gametask;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.wellatro.adsdk.admodule.util.AdMonitorHelper;
import com.wellatro.adsdk.protocol.newNetwork.core.AsyncHttpClient;
import com.wellatro.adsdk.protocol.newNetwork.core.JsonObjectResponseHandler;
import com.wellatro.adsdk.utils.ContextUtil;
import com.wellatro.adsdk.utils.DeviceUtils;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.SystemUtil;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告上报数据
 */
@NBSInstrumented
public class TaskAdReport {
    /**
     * Number of extra attempts allowed after a failed event post.
     */
    private static final int RETRY_LIMIT = 1;

    /**
     * 构建广告事件上报的请求体
     */
    public static String getBody(String event, TaskAdInfo adInfo) {
        // adInfo must be non-null because its getters are called directly; the public report
        // methods check this first. A new random uuid and the current time are generated on each
        // call, so a retry sends a fresh uuid and event_ts. If a put throws JSONException, the
        // fields added before it are still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("event", event);
            object.put("platform", 1);
            object.put("uuid", UUID.randomUUID().toString());
            object.put("template", adInfo.getTemplate());
            object.put("channelOrderNum", adInfo.getChannelOrderNum());
            object.put("isChannel", true);
            object.put("appid", TaskRequest.appId);

            object.put("imei", SystemUtil.getMd5RealImei());
            object.put("imei1", SystemUtil.getMd5Imei());
            object.put("mac", DeviceUtils.getMac(ContextUtil.getApplicationContext()));
            object.put("androidId", SystemUtil.getAndroidId());
            object.put("ex", adInfo.getEx());

            object.put("aid", adInfo.getAid());

            object.put("ip", DeviceUtils.getIPAddress());
            object.put("adsfrom", adInfo.getAdsFrom());

            object.put("action", "/Ext/ads/upload-lingxi-log");
            object.put("event_ts", System.currentTimeMillis());

            object.put("cityCode", adInfo.getCityCode());
            object.put("net", adInfo.getNet());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Serialises the object to JSON text through the instrumentation helper.
        return NBSJSONObjectInstrumentation.toString(object);
    }

    /**
     * The body is rebuilt on every attempt. Success only logs the event name, and a failure after
     * the last allowed attempt is dropped without further action.
     */
    static void reportEvent(final String event, final TaskAdInfo taskAdInfo, final int retryCount) {
        new AsyncHttpClient().post(getUrl(), getBody(event, taskAdInfo), new JsonObjectResponseHandler(false) {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtils.d("reportEvent success " + event);
            }

            @Override
            public void onFailure(Throwable error) {
                // Example: the first post uses retryCount 0, fails, and retries with 1. If that
                // fails too, 1 is not below RETRY_LIMIT, so each event is posted at most twice.
                if (retryCount < RETRY_LIMIT) {
                    reportEvent(event, taskAdInfo, retryCount + 1);
                }
            }
        });
    }

    /**
     * Each report method posts its own event name ("view", "click", "video_start", "video_finish",
     * "app_start_download", "app_download_success") and then its own monitor array. Third-party
     * reporting starts right after the post is issued and does not wait for its result.
     */
    public static void reportViewNSEvent(TaskAdInfo adInfo) {
        if (adInfo == null) return;
        reportEvent("view", adInfo, 0);
        reportThirdPartyEvents(adInfo.getViewMonitorUrls(), adInfo.getAid());
    }

    public static void reportClickEvent(TaskAdInfo adInfo) {
        if (adInfo == null) return;
        reportEvent("click", adInfo, 0);
        reportThirdPartyEvents(adInfo.getClickMonitorUrl(), adInfo.getAid());
    }

    public static void reportVideoStart(TaskAdInfo adInfo) {
        if (adInfo == null) return;
        reportEvent("video_start", adInfo, 0);
        reportThirdPartyEvents(adInfo.getPlayMonitorUrls(), adInfo.getAid());
    }

    public static void reportVideoFinish(TaskAdInfo adInfo) {
        if (adInfo == null) return;
        reportEvent("video_finish", adInfo, 0);
        reportThirdPartyEvents(adInfo.getFinishMonitorUrls(), adInfo.getAid());
    }

    public static void reportAppStartDownload(TaskAdInfo adInfo) {
        if (adInfo == null) return;
        reportEvent("app_start_download", adInfo, 0);
        reportThirdPartyEvents(adInfo.getStartDownloadMonitorUrls(), adInfo.getAid());
    }

    public static void reportAppDownloadSuccess(TaskAdInfo adInfo) {
        if (adInfo == null) return;
        reportEvent("app_download_success", adInfo, 0);
        reportThirdPartyEvents(adInfo.getFinishDownloadMonitorUrls(), adInfo.getAid());
    }

    /**
     * Null or empty arrays are skipped, and the aid is passed in its decimal string form.
     */
    private static void reportThirdPartyEvents(String[] urls, long aid) {
        if (urls != null && urls.length > 0) {
            AdMonitorHelper.reportThirdPartyEvents(urls, String.valueOf(aid), false);
        }
    }

    /**
     * Returns the same fixed endpoint for every event post and every retry.
     */
    public static String getUrl() {
        return "http://ad-charge-dev2.example/channel";
    }
}
