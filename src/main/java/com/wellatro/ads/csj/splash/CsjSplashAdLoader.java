/*
 * Loads splash ads through the TTAdNative SDK and exposes them as CsjSplashAdImpl. loadSplashAd
 * validates params and starts the timer. CsjSplashAdLoadListener maps load errors and timeouts to
 * error codes. On success it registers CsjSplashAdListenerImpl on the SDK ad and then wraps that
 * ad with the container from params. Interaction events pass through the shared ydSplashAd field
 * to whatever listener that wrapper holds when each event fires.
 */
package com.wellatro.ads.csj.splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDSplashAd;
import com.wellatro.ads.YDSplashAdLoader;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.ads.utils.TimeLogger;

import java.util.Locale;

public class CsjSplashAdLoader implements YDSplashAdLoader {
    private TTAdNative ttAdNative;
    private AdParams params;
    private TimeLogger timeLogger = new TimeLogger(CsjSplashAdLoader.class.getSimpleName());
    /**
     * Written on each successful load and read by every interaction callback, so it holds the most
     * recently loaded ad.
     */
    private CsjSplashAdImpl ydSplashAd;

    public CsjSplashAdLoader(Context context) {
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public void loadSplashAd(AdParams params, YDAd.SplashAdLoadListener splashAdLoadListener) {
        // Invalid params throw a RuntimeException straight to the caller; nothing here catches it,
        // and the load listener is not called.
        validateParams(params);
        this.params = params;
        this.params.setSdk("1");
        // The requested image size is fixed at 1080 by 1920 pixels, whatever the device screen.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.params.getPosId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        LogUtils.d(String.format(Locale.CHINA, "%s %s", "1", "load splash ad"));
        timeLogger.begin();
        ttAdNative.loadSplashAd(adSlot, new CsjSplashAdLoadListener(splashAdLoadListener));
    }

    private void validateParams(AdParams params) {
        if (params == null
                || TextUtils.isEmpty(params.getPosId())
                || params.getContainer() == null) {
            throw new RuntimeException("Invalid ad params!");
        }
    }


    private class CsjSplashAdLoadListener implements TTAdNative.SplashAdListener {
        private YDAd.SplashAdLoadListener splashAdLoadListener;

        CsjSplashAdLoadListener(YDAd.SplashAdLoadListener splashAdLoadListener) {
            this.splashAdLoadListener = splashAdLoadListener;
        }

        @Override
        public void onError(int code, String message) {
            timeLogger.error();
            String errMsg = String.format(Locale.CHINA, "%s %d %s", "1", code, message);
            // Load errors are logged at debug level, and the SDK code survives only in the message
            // text.
            LogUtils.d(errMsg);
            if (splashAdLoadListener != null) {
                splashAdLoadListener.onError(Errors.ERR_AD_LOAD_ERROR.getError(), errMsg);
            }
        }

        @Override
        public void onTimeout() {
            // A timeout stops the timer as an error and reaches the caller as ERR_TIMEOUT rather
            // than ERR_AD_LOAD_ERROR.
            timeLogger.error();
            if (splashAdLoadListener != null) {
                splashAdLoadListener.onError(Errors.ERR_TIMEOUT.getError(), Errors.ERR_TIMEOUT.getMessage());
            }
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ttSplashAd) {
            timeLogger.success();
            // The interaction listener is registered before ydSplashAd is assigned; its methods
            // read that field only when an event fires.
            ttSplashAd.setSplashInteractionListener(new CsjSplashAdListenerImpl());
            ydSplashAd = new CsjSplashAdImpl(ttSplashAd, params.getContainer());
            if (splashAdLoadListener != null) {
                splashAdLoadListener.onSplashAdLoad(ydSplashAd);
            }
        }
    }


    private class CsjSplashAdListenerImpl implements TTSplashAd.AdInteractionListener {

        @Override
        public void onAdClicked(View view, int type) {
            // The listener is looked up when the event fires, so one set on the wrapper after load
            // is still used.
            YDSplashAd.SplashAdListener splashAdListener = ydSplashAd.getListener();
            if (splashAdListener != null) {
                splashAdListener.onAdClick();
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            YDSplashAd.SplashAdListener splashAdListener = ydSplashAd.getListener();
            if (splashAdListener != null) {
                splashAdListener.onAdShow();
            }
        }

        @Override
        public void onAdSkip() {
            YDSplashAd.SplashAdListener splashAdListener = ydSplashAd.getListener();
            if (splashAdListener != null) {
                splashAdListener.onAdSkip();
            }
        }

        @Override
        public void onAdTimeOver() {
            YDSplashAd.SplashAdListener splashAdListener = ydSplashAd.getListener();
            if (splashAdListener != null) {
                splashAdListener.onAdTimeover();
            }
        }
    }
}
