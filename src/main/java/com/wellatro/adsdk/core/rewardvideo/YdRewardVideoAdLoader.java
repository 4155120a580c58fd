/*
 * Fetches one reward video ad and passes it to a RewardVideoAdLoadListener as a YdRewardVideoImpl.
 * loadAd(listener) goes through RequestManager and parses the reply as splash-ad configs, using
 * only the first one. loadAd(listener, id) posts a task request and builds the ad from the "data"
 * object when "code" is 0. Both paths store the listener in one field, so overlapping loads report
 * to the most recent caller. Failures reach the listener as onError with a numeric code and a
 * message.
 */
package com.wellatro.adsdk.core.rewardvideo;

import android.text.TextUtils;

import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.data.pref.GlobalDataCache;
import com.wellatro.adsdk.gametask.TaskAdInfo;
import com.wellatro.adsdk.gametask.TaskRequest;
import com.wellatro.adsdk.protocol.newNetwork.RequestManager;
import com.wellatro.adsdk.protocol.newNetwork.business.helper.GetLaunchSplashAdsHelper;
import com.wellatro.adsdk.protocol.newNetwork.core.AsyncHttpClient;
import com.wellatro.adsdk.protocol.newNetwork.core.JsonObjectResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class YdRewardVideoAdLoader  {

    /**
     * Overwritten by each loadAd; every callback checks it for null before use.
     */
    RewardVideoAdLoadListener loadListener;

    /**
     * 激励视频广告请求响应
     */
	private final JsonObjectResponseHandler rewardVideoListener = new JsonObjectResponseHandler() {

	    @Override
	    public void onSuccess(JSONObject response) {
            // The active account is updated from the same response before the ads are parsed.
            GlobalDataCache.getInstance().getActiveAccount().fromJson(response,true);
            processAdConfig(response,true);
	    }

        @Override
        public void onFailure(Throwable error) {
            // Network failures go through processAdConfig, so the caller receives onError 21.
            processAdConfig(null,false);
            error.printStackTrace();
        }
    };

    public void loadAd(RewardVideoAdLoadListener listener){
        this.loadListener = listener;
        RequestManager.requestRewardVideoAd(rewardVideoListener);
    }

    /**
     * With no listener, nothing is parsed. Only configs[0] is used; any further configs are
     * dropped. The source config object is also passed to the ad.
     */
    final void processAdConfig(JSONObject response,boolean  success) {
        if(loadListener != null) {
            if(success) {
                GetLaunchSplashAdsHelper helper = new GetLaunchSplashAdsHelper();
                helper.parseResponseContent(response);
                SplashScreenConfig configs[] = helper.getResults();
                if (configs.length > 0) {
                    SplashScreenConfig config = configs[0];
                    YdRewardVideoImpl ydRewardVideo = new YdRewardVideoImpl(config.getTitle(),config.getActionDescription(),config.getLogoImage(),config.getVideoUrl(),config.getActionUrl(),config.getPackageName(),config.getSource(),config);
                    loadListener.onRewardVideoAdLoad(ydRewardVideo);
                }else {
                    loadListener.onError(1,"ad count is 0");
                }
            }else {
                loadListener.onError(21,"failed to fetch ad");
            }
        }
    }

    private final JsonObjectResponseHandler adInfoListener = new JsonObjectResponseHandler() {

        @Override
        public void onSuccess(JSONObject response) {
            try {
                // A missing "code" throws JSONException, which ends in onError 20; a nonzero code
                // is passed on unchanged as the error code.
                int code = response.getInt("code");
                if(code != 0) {
                    if(loadListener == null) return;
                    loadListener.onError(code,"failed to get data");
                    return;
                }
                JSONObject data = response.getJSONObject("data");
                TaskAdInfo resultData = new TaskAdInfo(data);
                if(loadListener != null) {
                    // An ad with a null or empty video URL is rejected with code 104.
                    if(TextUtils.isEmpty(resultData.getVideoUrl())){
                        loadListener.onError(104,"empty data");
                    }else {
                        YdRewardVideoImpl ydRewardVideo = new YdRewardVideoImpl(resultData.getTitle(), resultData.getActionDesc(), resultData.getLogoImage(), resultData.getVideoUrl(), resultData.getActionUrl(), resultData.getPackageName(), resultData.getSource(), resultData);
                        loadListener.onRewardVideoAdLoad(ydRewardVideo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if(loadListener == null) return;
                loadListener.onError(20,e.getMessage());
            }
        }

        @Override
        public void onFailure(Throwable error) {
            if(loadListener == null) return;
            // Transport failures are reported as code 103 with the exception's message.
            loadListener.onError(103,error.getMessage());
        }
    };

    /**
     * Each call creates a new TaskRequest and AsyncHttpClient; the id selects the request URL
     * through getAdUrl.
     */
    public void loadAd(RewardVideoAdLoadListener listener, long id){
        this.loadListener = listener;
        TaskRequest getInitRequest = new TaskRequest();
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(getInitRequest.getAdUrl(id), getInitRequest.getBody(), adInfoListener);
    }

}
