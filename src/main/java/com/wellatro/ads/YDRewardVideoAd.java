/*
 * Sets out a reward video ad: show it in an Activity and receive show, close, click, completion,
 * reward, caching and error events through the nested listener.
 */
package com.wellatro.ads;

import android.app.Activity;

public interface YDRewardVideoAd {
    void showRewardVideoAd(Activity activity);

    void setRewardVideoAdListener(RewardVideoAdListener expressAdListener);

    void setDownloadListener(DownloadListener downloadListener);

    interface RewardVideoAdListener {
        void onAdShow();

        void onAdClose();

        void onAdClick();

        void onVideoComplete();

        /**
         * Reports whether the reward was verified, together with the reward amount and name.
         */
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onRewardVideoCached();

        void onAdError(int code, String msg);
    }
}
