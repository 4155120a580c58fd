/*
 * Loads a splash ad through the SplashAD builder and adapts its callbacks to the YD listeners.
 * loadSplashAd validates the params, starts the load into the container, starts the timer and
 * wraps the container's first child as the ad object. The inner listener reports load success or
 * failure to the load listener, and routes show, click, skip and timeout events to the listener
 * set on that wrapper. Every callback except onADFail reads ydSplashAd, so that field is state
 * shared between the loader and its listener.
 */
package com.wellatro.ads.yd.splash;

import android.text.TextUtils;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDSplashAd;
import com.wellatro.ads.YDSplashAdLoader;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.ads.utils.TimeLogger;
import com.wellatro.adsdk.core.splash.SplashAD;
import com.wellatro.adsdk.core.splash.SplashADListener;

import java.util.Locale;

public class WellaTroSplashAdLoader implements YDSplashAdLoader {

    private AdParams params;
    private WellaTroSplashAdImpl ydSplashAd;
    /**
     * Started just after the load request, and closed by error() on failure or by success() on
     * load.
     */
    private TimeLogger timeLogger =  new TimeLogger(WellaTroSplashAdLoader.class.getSimpleName());


    @Override
    public void loadSplashAd(AdParams params, YDAd.SplashAdLoadListener adLoadListener) {
        validateParams(params);

        this.params = params;
        this.params.setSdk("5");
        // Load WellaTro's splash ad
        new SplashAD.Builder()
                .setActivity(this.params.getActivity())
                .setPosId(params.getPosId())
                .setAdContainerRes(this.params.getContainer().getId())
                .setSplashADListener(new SplashAdListenerImpl(adLoadListener))
                .loadAd();

        LogUtils.d(String.format(Locale.CHINA,"%s %s", "5", "load splash ad"));

        timeLogger.begin();

        // If the container has no children, the wrapper holds null and getAdView returns the
        // parent's view.
        ydSplashAd = new WellaTroSplashAdImpl(this.params.getContainer().getChildAt(0));
    }

    private void validateParams(AdParams params) {
        // Throws rather than returning, so a missing activity, an empty position id or a null
        // container stops the load before any request is built.
        if (params.getActivity() == null
                || TextUtils.isEmpty(params.getPosId())
                || params.getContainer() == null) {
            throw new RuntimeException("Invalid ad params!");
        }
    }

    private class SplashAdListenerImpl implements SplashADListener {

        private YDAd.SplashAdLoadListener splashAdLoadListener;

        SplashAdListenerImpl(YDAd.SplashAdLoadListener splashAdLoadListener) {
            this.splashAdLoadListener = splashAdLoadListener;
        }

        @Override
        public void onADTimeOver() {
            YDSplashAd.SplashAdListener splashAdListener = ydSplashAd.getListener();
            if (splashAdListener != null) {
                // A timeout ends the ad, so closed follows timeover here; the skip path does the
                // same.
                splashAdListener.onAdTimeover();
                splashAdListener.onAdClosed();
            }
        }

        @Override
        public void onADSkip() {
            YDSplashAd.SplashAdListener splashAdListener = ydSplashAd.getListener();
            if (splashAdListener != null) {
                splashAdListener.onAdSkip();
                splashAdListener.onAdClosed();
            }
        }

        @Override
        public void onADPresent() {
            YDSplashAd.SplashAdListener splashAdListener = ydSplashAd.getListener();
            if (splashAdListener != null) {
                splashAdListener.onAdShow();
            }
        }

        @Override
        public void onADScreenClick() {
            YDSplashAd.SplashAdListener splashAdListener = ydSplashAd.getListener();
            if (splashAdListener != null) {
                splashAdListener.onAdClick();
            }
        }

        @Override
        public void onADFail(String desc) {
            timeLogger.error();

            String errorMsg = String.format(Locale.CHINA, "%s %s", "5", desc);
            LogUtils.d(errorMsg);

            // Reports the shared load-error code with the formatted message, for example desc "no
            // fill" becomes "5 no fill".
            splashAdLoadListener.onError(Errors.ERR_AD_LOAD_ERROR.getError(), errorMsg);
        }

        @Override
        public void onAdLoaded(SplashAD splashAD) {
            timeLogger.success();
            // Stores the loaded SDK ad before handing the wrapper out, so a later showAd call has
            // something to show.
            ydSplashAd.setSplashAd(splashAD);
            if (splashAdLoadListener != null) {
                splashAdLoadListener.onSplashAdLoad(ydSplashAd);
            }
        }
    }
}
