/*
 * Loads a reward video ad through YdRewardVideoAdLoader and wraps the result. After the params are
 * validated and tagged, a fresh SDK loader is started with an inner listener, and the timer
 * begins. On success the listener starts the video download, wraps the ad with the activity from
 * the stored params, and passes it to the caller. Any exception thrown while setting up the
 * request is caught and reported as an invalid-params error instead of propagating.
 */
package com.wellatro.ads.yd.rewardvideo;

import android.text.TextUtils;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDRewardVideoAdLoader;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.ads.utils.TimeLogger;
import com.wellatro.ads.yd.WellaTroAdSdk;
import com.wellatro.adsdk.core.rewardvideo.RewardVideoAdLoadListener;
import com.wellatro.adsdk.core.rewardvideo.YdRewardVideoAd;
import com.wellatro.adsdk.core.rewardvideo.YdRewardVideoAdLoader;

import java.util.Locale;

public class WellaTroRewardVideoAdLoader implements YDRewardVideoAdLoader {

    private AdParams params;
    /**
     * Wrapper from the latest successful load.
     */
    private WellaTroRewardVideoAdImpl rewardVideoAd;

    private TimeLogger timeLogger = new TimeLogger(WellaTroRewardVideoAdLoader.class.getSimpleName());

    @Override
    public void loadRewardVideoAd(AdParams params, YDAd.RewardVideoAdLoadListener listener) {
        // Null params throw a NullPointerException inside validateParams, which is caught below
        // like the explicit rejection.
        try {
            validateParams(params);
            this.params = params;
            this.params.setSdk(WellaTroAdSdk.SDK_TAG);

            YdRewardVideoAdLoader rewardVideoAdLoader = new YdRewardVideoAdLoader();
            LogUtils.d(String.format(Locale.CHINA, "%s %s", WellaTroAdSdk.SDK_TAG, "load reward video ad"));
            timeLogger.begin();
            rewardVideoAdLoader.loadAd(new WellatroRewardVideoAdListener(listener));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                // e.getMessage() can be null, for example for the NullPointerException from null
                // params.
                listener.onError(Errors.ERR_INVALID_PARAMS.getError(), e.getMessage());
            }
        }
    }

    private void validateParams(AdParams params) {
        // Requires an activity and a non-empty position id; otherwise this throws, and the catch
        // above turns the exception into ERR_INVALID_PARAMS.
        if (params.getActivity() == null || TextUtils.isEmpty(params.getPosId())) {
            throw new RuntimeException("Invalid ad params!");
        }
    }

    private class WellatroRewardVideoAdListener implements RewardVideoAdLoadListener {

        private YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener;

        WellatroRewardVideoAdListener(YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener) {
            this.rewardVideoAdLoadListener = rewardVideoAdLoadListener;
        }

        @Override
        public void onError(int code, String msg) {
            timeLogger.error();
            String message = String.format(Locale.CHINA, "%s %d %s", WellaTroAdSdk.SDK_TAG, code, msg);
            LogUtils.d(message);
            if (rewardVideoAdLoadListener != null) {
                // Load failures map to ERR_AD_LOAD_ERROR; the SDK code is kept only in the
                // formatted message.
                rewardVideoAdLoadListener.onError(Errors.ERR_AD_LOAD_ERROR.getError(), message);
            }
        }

        @Override
        public void onRewardVideoAdLoad(YdRewardVideoAd rewardVideoAd) {
            timeLogger.success();
            if (rewardVideoAdLoadListener != null) {
                // The video load is started only when a caller listener exists; without one, the
                // ad is neither loaded nor wrapped.
                rewardVideoAd.loadVideo(100);
                // Reads the activity from params stored at load time, so a later load on this
                // loader replaces the params that this callback reads.
                WellaTroRewardVideoAdLoader.this.rewardVideoAd = new WellaTroRewardVideoAdImpl(params.getActivity(), rewardVideoAd);
                rewardVideoAdLoadListener.onRewardVideoAdLoad(WellaTroRewardVideoAdLoader.this.rewardVideoAd);
            }
        }
    }

}
