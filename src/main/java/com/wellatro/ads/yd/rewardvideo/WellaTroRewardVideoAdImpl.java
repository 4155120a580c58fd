/*
 * Wraps a loaded YdRewardVideoAd as a YDRewardVideoAdImpl. The constructor registers a bridge
 * listener on the SDK ad. The bridge relays show, click, close, completion and cache events to the
 * inherited rewardVideoAdListener, and turns SDK errors into a show error. showRewardVideoAd
 * starts playback on the given activity.
 */
package com.wellatro.ads.yd.rewardvideo;

import android.app.Activity;

import com.wellatro.ads.Errors;
import com.wellatro.ads.YDRewardVideoAdImpl;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.ads.yd.WellaTroAdSdk;
import com.wellatro.adsdk.core.rewardvideo.YdRewardVideoAd;

import java.util.Locale;

public class WellaTroRewardVideoAdImpl extends YDRewardVideoAdImpl {

    private YdRewardVideoAd rewardVideoAd;
    /**
     * Each callback checks rewardVideoAdListener when the event arrives, so events before a
     * listener is set are dropped.
     */
    private YdRewardVideoAd.RewardVideoAdListener ydRewardVideoAdListener = new YdRewardVideoAd.RewardVideoAdListener() {
        @Override
        public void onAdShow() {
            if (rewardVideoAdListener != null) rewardVideoAdListener.onAdShow();
        }

        @Override
        public void onAdClick() {
            if (rewardVideoAdListener != null) rewardVideoAdListener.onAdClick();
        }

        @Override
        public void onAdClose() {
            if (rewardVideoAdListener != null) rewardVideoAdListener.onAdClose();
        }

        @Override
        public void onVideoComplete() {
            if (rewardVideoAdListener != null) rewardVideoAdListener.onVideoComplete();
        }

        @Override
        public void onRewardVideoCached() {
            if (rewardVideoAdListener != null) rewardVideoAdListener.onRewardVideoCached();
        }

        @Override
        public void onAdError(int i, String errMsg) {
            // Every SDK error is reported as ERR_AD_SHOW_ERROR, and the SDK code and message go
            // into the text, prefixed by the SDK tag.
            String message = String.format(Locale.CHINA, "%s %d %s", WellaTroAdSdk.SDK_TAG, i, errMsg);
            LogUtils.d(message);
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onAdError(Errors.ERR_AD_SHOW_ERROR.getError(), message);
            }
        }
    };

    /**
     * The activity argument is not stored. rewardVideoAd is dereferenced immediately, so it must
     * be non-null.
     */
    public WellaTroRewardVideoAdImpl(Activity activity, YdRewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
        this.rewardVideoAd.setRewardVideoAdListener(ydRewardVideoAdListener);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // Does nothing if either the wrapped ad or the activity is null.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }
}
