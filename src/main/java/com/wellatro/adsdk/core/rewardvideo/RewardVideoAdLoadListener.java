/*
 * Receives a reward video load result, either an error code and message or the ad.
 */
package com.wellatro.adsdk.core.rewardvideo;

public interface RewardVideoAdLoadListener {

    void onError(int code, String message);

    /**视频加载完成，返回广告数据*/
    void onRewardVideoAdLoad(YdRewardVideoAd ydRewardVideoAd);
}
