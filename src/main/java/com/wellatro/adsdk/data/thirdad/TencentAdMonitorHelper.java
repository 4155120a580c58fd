/*
 * Fills the placeholder macros in Tencent ad tracking URLs with click, download and video-playback
 * values, and sends some of those URLs. Each update method scans the URL with the inherited
 * PATTERN. It rewrites each match that equals one of its macro constants through
 * appendReplacement, then copies the rest with appendTail. The values come from the TencentAdData
 * held in adCard.thirdAdData, so the matching click, download or video data must be set there
 * first. HTTP results are passed to the module's status listener when one is registered.
 */
package com.wellatro.adsdk.data.thirdad;

import android.text.TextUtils;

import com.wellatro.adsdk.admodule.AdvertisementModule;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.protocol.newNetwork.business.request.imp.RequestThirdAD;
import com.wellatro.adsdk.protocol.newNetwork.core.AsyncHttpClient;
import com.wellatro.adsdk.protocol.newNetwork.core.JsonObjectResponseHandler;
import com.wellatro.adsdk.widget.feedback.ad.IAdRelatedStatusListener;

import org.json.JSONObject;

import java.util.regex.Matcher;

public class TencentAdMonitorHelper extends ThirdAdMonitorHelper {

    // 替换 URL 里面的点击上报需要的关键词
    interface ClickReplaceMacro {
        /**
         * Each token is compared with equals against a whole PATTERN match, so a URL must carry it
         * exactly as spelled here.
         */
        String DOWN_X = "__DOWN_X__";
        String DOWN_Y = "__DOWN_Y__";
        String UP_X = "__UP_X__";
        String UP_Y = "__UP_Y__";
        String WIDTH = "__WIDTH__";
        String HEIGHT = "__HEIGHT__";
    }

    /**
     * Tokens filled by updateDownloadMonitorUrl from the action id that getDownloadMonitorUrl sets
     * and the click id held in the download data.
     */
    interface DownloadReplaceMacro {
        String ACTION_ID = "__ACTION_ID__";
        String CLICK_ID = "__CLICK_ID__";
    }

    // 替换 URL 里面的视频上报需要的关键词
    interface VideoReplaceMacro {
        /**
         * Tokens filled by updateVideoMonitorUrl from the card's VideoPlayData.
         */
        String VIDEO_TIME = "__VIDEO_TIME__";
        String BEGIN_TIME = "__BEGIN_TIME__";
        String END_TIME = "__END_TIME__";
        String PLAY_FIRST_FRAME = "__PLAY_FIRST_FRAME__";
        String PLAY_LAST_FRAME = "__PLAY_LAST_FRAME__";
        String SCENE = "__SCENE__";
        String TYPE = "__TYPE__";
        String BEHAVIOR = "__BEHAVIOR__";
        String STATUS = "__STATUS__";
    }

    /**
     * Every instance method below reads the card passed up here through the adCard field.
     */
    public TencentAdMonitorHelper(AdvertisementCard adCard) {
        super(adCard);
    }

    /**
     * thirdAdData is cast to TencentAdData, so callers must pass that type. An empty URL or null
     * data returns the URL unchanged. Example: if PATTERN matches the tokens,
     * "x=__DOWN_X__&y=__UP_Y__" with downX 120 and upY 340 becomes "x=120&y=340".
     */
    @Override
    public String updateThirdPartyClickUrl(String url, ThirdAdData thirdAdData) {
        if (!TextUtils.isEmpty(url) && thirdAdData != null) {
            return generalParameterReplacement(url, ((TencentAdData) thirdAdData).getClickData());
        }

        return url;
    }

    /**
     * A URL without any click token skips the matcher and comes back as the same string; a null or
     * empty URL counts as having none.
     */
    private boolean hasMacroToReplace(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return false;
        }

        return originalUrl.contains(ClickReplaceMacro.WIDTH)
                || originalUrl.contains(ClickReplaceMacro.HEIGHT)
                || originalUrl.contains(ClickReplaceMacro.DOWN_X)
                || originalUrl.contains(ClickReplaceMacro.DOWN_Y)
                || originalUrl.contains(ClickReplaceMacro.UP_X)
                || originalUrl.contains(ClickReplaceMacro.UP_Y);
    }

    private boolean hasDownloadMacroToReplace(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return false;
        }

        return originalUrl.contains(DownloadReplaceMacro.CLICK_ID)
                || originalUrl.contains(DownloadReplaceMacro.ACTION_ID);
    }

    /**
     * There is no null check here because the only caller tests TextUtils.isEmpty first, and ||
     * stops before contains is reached.
     */
    private boolean hasVideoMacroToReplace(String originalUrl) {
        return originalUrl.contains(VideoReplaceMacro.VIDEO_TIME)
                || originalUrl.contains(VideoReplaceMacro.BEGIN_TIME)
                || originalUrl.contains(VideoReplaceMacro.END_TIME)
                || originalUrl.contains(VideoReplaceMacro.PLAY_FIRST_FRAME)
                || originalUrl.contains(VideoReplaceMacro.PLAY_LAST_FRAME)
                || originalUrl.contains(VideoReplaceMacro.SCENE)
                || originalUrl.contains(VideoReplaceMacro.TYPE)
                || originalUrl.contains(VideoReplaceMacro.BEHAVIOR)
                || originalUrl.contains(VideoReplaceMacro.STATUS);
    }

    /**
     * Returns the input untouched when it is empty, has no click token, or clickData is null.
     */
    private String generalParameterReplacement(String originalUrl, TencentAdData.ClickData clickData) {
        if (TextUtils.isEmpty(originalUrl) || !hasMacroToReplace(originalUrl) || clickData == null) {
            return originalUrl;
        }

        StringBuffer result = new StringBuffer();
        Matcher matcher = PATTERN.matcher(originalUrl);

        // A match that equals no token gets no appendReplacement, so its text is copied unchanged
        // by the next appendReplacement or by appendTail.
        while (matcher.find()) {
            String group = matcher.group();
            if (ClickReplaceMacro.DOWN_X.equals(group)) { // 关键词 DOWN_X 的替换
                matcher.appendReplacement(result, String.valueOf(clickData.getDownX()));
            } else if (ClickReplaceMacro.DOWN_Y.equals(group)) { // 关键词 DOWN_Y 的替换
                matcher.appendReplacement(result, String.valueOf(clickData.getDownY()));
            } else if (ClickReplaceMacro.UP_X.equals(group)) { // 关键词 UP_X 的替换
                matcher.appendReplacement(result, String.valueOf(clickData.getUpX()));
            } else if (ClickReplaceMacro.UP_Y.equals(group)) { // 关键词 UP_Y 的替换
                matcher.appendReplacement(result, String.valueOf(clickData.getUpY()));
            } else if (ClickReplaceMacro.WIDTH.equals(group)) { // 关键词 WIDTH 的替换
                matcher.appendReplacement(result, String.valueOf(clickData.getWidth()));
            } else if (ClickReplaceMacro.HEIGHT.equals(group)) { // 关键词 HEIGHT 的替换
                matcher.appendReplacement(result, String.valueOf(clickData.getHeight()));
            }  // 其他的关键词匹配放在这里, 暂时没有
        }

        // Without this, all text after the last replaced token would be dropped.
        matcher.appendTail(result);

        return result.toString();
    }


    /**
     * downloadData is not null-checked because getDownloadMonitorUrl returns early when it is
     * null.
     */
    private String updateDownloadMonitorUrl(String originalUrl, TencentAdData.DownloadData downloadData) {
        if (TextUtils.isEmpty(originalUrl) || !hasDownloadMacroToReplace(originalUrl)) {
            return originalUrl;
        }

        StringBuffer result = new StringBuffer();
        Matcher matcher = PATTERN.matcher(originalUrl);

        while (matcher.find()) {
            String group = matcher.group();
            if (DownloadReplaceMacro.ACTION_ID.equals(group)) { // 关键词 ACTION_ID 的替换
                matcher.appendReplacement(result, String.valueOf(downloadData.getActionId()));
            } else if (DownloadReplaceMacro.CLICK_ID.equals(group)) { // 关键词 CLICK_ID 的替换
                matcher.appendReplacement(result, String.valueOf(downloadData.getClickId()));
            }
        }
        matcher.appendTail(result);

        return result.toString();
    }

    /**
     * Returns the input unchanged when it is empty, has no video token, or the data is null. The
     * VideoPlayData itself is not checked, so it must be set whenever a token is present.
     */
    public String updateVideoMonitorUrl(String originalUrl, TencentAdData thirdAdData) {
        if (TextUtils.isEmpty(originalUrl) || !hasVideoMacroToReplace(originalUrl) || thirdAdData == null) {
            return originalUrl;
        }

        StringBuffer result = new StringBuffer();
        Matcher matcher = PATTERN.matcher(originalUrl);
        TencentAdData.VideoPlayData videoData = thirdAdData.getVideoData();

        while (matcher.find()) {
            String group = matcher.group();
            if (VideoReplaceMacro.VIDEO_TIME.equals(group)) { // 关键词 VIDEO_TIME 的替换
                matcher.appendReplacement(result, String.valueOf(videoData.getVideoTime()));
            } else if (VideoReplaceMacro.BEGIN_TIME.equals(group)) { // 关键词 BEGIN_TIME 的替换
                matcher.appendReplacement(result, String.valueOf(videoData.getBeginTime()));
            } else if (VideoReplaceMacro.END_TIME.equals(group)) { // 关键词 END_TIME 的替换
                matcher.appendReplacement(result, String.valueOf(videoData.getEndTime()));
            } else if (VideoReplaceMacro.PLAY_FIRST_FRAME.equals(group)) { // 关键词 PLAY_FIRST_FRAME 的替换
                matcher.appendReplacement(result, String.valueOf(videoData.getPlayFirstFrame()));
            } else if (VideoReplaceMacro.PLAY_LAST_FRAME.equals(group)) { // 关键词 PLAY_LAST_FRAME 的替换
                matcher.appendReplacement(result, String.valueOf(videoData.getPlayLastFrame()));
            } else if (VideoReplaceMacro.SCENE.equals(group)) { // 关键词 SCENE 的替换
                matcher.appendReplacement(result, String.valueOf(videoData.getScene()));
            } else if (VideoReplaceMacro.TYPE.equals(group)) { // 关键词 TYPE 的替换
                matcher.appendReplacement(result, String.valueOf(videoData.getType()));
            } else if (VideoReplaceMacro.BEHAVIOR.equals(group)) { // 关键词 BEHAVIOR 的替换
                matcher.appendReplacement(result, String.valueOf(videoData.getBehavior()));
            } else if (VideoReplaceMacro.STATUS.equals(group)) { // 关键词 STATUS 的替换
                matcher.appendReplacement(result, String.valueOf(videoData.getStatus()));
            }  // 其他的关键词匹配放在这里, 暂时没有
        }

        matcher.appendTail(result);

        return result.toString();
    }

    /**
     * Returns without sending anything if the card or either URL array is null. Otherwise each
     * finishMonitorUrls entry is filled with video values and sent as an asynchronous GET.
     */
    public void reportVideoMonitorUrls() {
        if (adCard == null || adCard.firstMonitorUrls == null || adCard.finishMonitorUrls == null) {
            return;
        }

        String[] monitorUrls = adCard.finishMonitorUrls;
        TencentAdData data = (TencentAdData) adCard.thirdAdData;
        for (String url : monitorUrls) {
            String monitorUrl = updateVideoMonitorUrl(url, data);
            // Each URL gets its own request and client, so a failed URL does not stop the rest,
            // and no order between replies is set here.
            RequestThirdAD monitorRequest = new RequestThirdAD(monitorUrl);
            AsyncHttpClient client = new AsyncHttpClient();
            client.get(monitorRequest, new JsonObjectResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The filled URL is what gets reported. The listener is looked up when the
                    // reply arrives and may be absent.
                    IAdRelatedStatusListener adRelatedStateListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                    if (adRelatedStateListener != null) {
                        adRelatedStateListener.reportThirdPartyEvent(monitorUrl, true);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    IAdRelatedStatusListener adRelatedStateListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                    if (adRelatedStateListener != null) {
                        adRelatedStateListener.reportThirdPartyEvent(monitorUrl, false);
                    }
                }
            });
        }
    }

    /**
     * Does not depend on any card. An empty URL, a failed request or a reply without a "data"
     * object never calls the listener, so callers must not wait on it. The listener must be
     * non-null whenever data arrives.
     */
    public static void getDownloadUrl(final String url, final DownloadDataListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        RequestThirdAD monitorRequest = new RequestThirdAD(url);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(monitorRequest, new JsonObjectResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                IAdRelatedStatusListener adRelatedStateListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                if (adRelatedStateListener != null) {
                    adRelatedStateListener.reportThirdPartyEvent(url, true);
                }

                // optJSONObject gives null for a missing or non-object "data", and optString gives
                // "" for a missing key, so a partial reply still produces a DownloadData with
                // empty fields.
                JSONObject dataJsonObject = response.optJSONObject("data");
                if (dataJsonObject != null) {
                    TencentAdData.DownloadData downloadData = new TencentAdData.DownloadData(dataJsonObject.optString("dstlink"), dataJsonObject.optString("clickid"));
                    listener.onObtainData(downloadData);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                IAdRelatedStatusListener adRelatedStateListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                if (adRelatedStateListener != null) {
                    adRelatedStateListener.reportThirdPartyEvent(url, false);
                }
            }
        });
    }

    /**
     * Key to action id: "app_start_download" gives 5, "app_download_success" gives 7,
     * "app_install_success" gives 6. Any other key, or a card without TencentAdData or
     * DownloadData, returns "". adCard must be non-null.
     */
    @Override
    public String getDownloadMonitorUrl(String eventKey) {
        String downloadMonitorUrl = "";

        TencentAdData data = (TencentAdData)adCard.thirdAdData;
        if (data == null) {
            return downloadMonitorUrl;
        }

        TencentAdData.DownloadData downloadData = data.getDownloadData();
        if (downloadData == null) {
            return downloadMonitorUrl;
        }

        int actionId = -1;

        if (TextUtils.equals(eventKey, "app_start_download")) {
            actionId = 5;
        } else if (TextUtils.equals(eventKey, "app_download_success")){
            actionId = 7;
        } else if (TextUtils.equals(eventKey, "app_install_success")){
            actionId = 6;
        }

        if (actionId != -1) {
            // The id is written into the DownloadData stored on the card, where it stays until the
            // next event. Example: "app_download_success" sets 7, so a conversionLink
            // "...act=__ACTION_ID__" becomes "...act=7" if PATTERN matches the token. A link with
            // no download token comes back as it is.
            data.getDownloadData().setActionId(actionId);
            downloadMonitorUrl = updateDownloadMonitorUrl(adCard.conversionLink, downloadData);
        }


        return downloadMonitorUrl;
    }

    /**
     * Called by getDownloadUrl only when the reply carried a "data" object.
     */
    public interface DownloadDataListener {
        void onObtainData(TencentAdData.DownloadData data);
    }
}
