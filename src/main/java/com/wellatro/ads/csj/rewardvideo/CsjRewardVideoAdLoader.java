/*
 * Requests a reward video from the TTAdNative SDK and hands the result to the caller's load
 * listener as a CsjRewardVideoAdImpl. loadRewardVideoAd validates params, builds a full-screen
 * AdSlot and starts the timer. The inner CsjRewardVideoAdListener then reports load errors or
 * wraps the loaded ad into the shared csjRewardVideoAd field. On the later cache callback it marks
 * that ad cached and notifies the ad's play listener, so that step depends on the load callback
 * having set the field first.
 */
package com.wellatro.ads.csj.rewardvideo;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDRewardVideoAd;
import com.wellatro.ads.YDRewardVideoAdLoader;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.ads.helper.UIUtils;
import com.wellatro.ads.utils.TimeLogger;

import java.util.Locale;

public class CsjRewardVideoAdLoader implements YDRewardVideoAdLoader {
    /**
     * Holds the ad from the most recent successful load; it stays null when the load listener was
     * null, so the cache callback then does nothing.
     */
    private CsjRewardVideoAdImpl csjRewardVideoAd;
    private TTAdNative ttAdNative;
    private Context context;
    private AdParams params;
    private TimeLogger timeLogger = new TimeLogger(CsjRewardVideoAdLoader.class.getSimpleName());

    public CsjRewardVideoAdLoader(Context context) {
        this.context = context;
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public void loadRewardVideoAd(AdParams params, YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener) {
        // Any exception thrown in this block, including the one from validateParams, goes to the
        // listener as ERR_INVALID_PARAMS with the exception's message instead of propagating to
        // the caller.
        try {
            validateParams(params);
            this.params = params;
            // The caller's own AdParams object is stored and modified, so the sdk value set here
            // is visible to the caller too.
            this.params.setSdk("1");

            int screenWidth = UIUtils.getScreenWidth(context);
            int screenHeight = UIUtils.getScreenHeight(context);
            // The image size uses screen pixels while the express view size uses the dp helpers,
            // both read from the same context.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(this.params.getPosId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .setRewardName("fake")
                    .setRewardAmount(1)
                    .setUserID("")
                    .setOrientation(1)
                    .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(context), UIUtils.getScreenHeightDp(context))
                    .build();

            LogUtils.d(String.format(Locale.CHINA, "%s %s", "1", "load reward video ad"));

            // The timer starts just before the request; the listener ends it with success or
            // error.
            timeLogger.begin();
            ttAdNative.loadRewardVideoAd(adSlot, new CsjRewardVideoAdListener(rewardVideoAdLoadListener));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
            if (rewardVideoAdLoadListener != null) {
                rewardVideoAdLoadListener.onError(Errors.ERR_INVALID_PARAMS.getError(), e.getMessage());
            }
        }
    }

    private void validateParams(AdParams params) {
        if (params == null
                || TextUtils.isEmpty(params.getPosId())) {
            throw new RuntimeException("Invalid ad params!");
        }
    }

    private class CsjRewardVideoAdListener implements TTAdNative.RewardVideoAdListener {
        private YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener;

        CsjRewardVideoAdListener(YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener) {
            this.rewardVideoAdLoadListener = rewardVideoAdLoadListener;
        }

        @Override
        public void onError(int code, String message) {
            // The SDK code and message survive only inside this text; the caller receives the
            // generic ERR_AD_LOAD_ERROR code.
            String errMsg = String.format(Locale.CHINA, "%s %d %s", "1", code, message);
            LogUtils.e(errMsg);
            timeLogger.error();
            if (rewardVideoAdLoadListener != null) {
                rewardVideoAdLoadListener.onError(Errors.ERR_AD_LOAD_ERROR.getError(), errMsg);
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
            timeLogger.success();
            if (rewardVideoAdLoadListener != null) {
                csjRewardVideoAd = new CsjRewardVideoAdImpl(context, ttRewardVideoAd);
                rewardVideoAdLoadListener.onRewardVideoAdLoad(csjRewardVideoAd);
            }
        }

        @Override
        public void onRewardVideoCached() {
            // The flag is set first so that a listener attached later still gets the cached signal
            // through setRewardVideoAdListener.
            if (csjRewardVideoAd != null) {
                csjRewardVideoAd.setVideoCached(true);
                YDRewardVideoAd.RewardVideoAdListener rewardVideoAdListener = csjRewardVideoAd.getRewardVideoAdListener();
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onRewardVideoCached();
                }
            }

        }
    }
}
