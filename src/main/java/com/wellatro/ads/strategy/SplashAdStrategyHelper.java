package com.wellatro.ads.strategy;

import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDSplashAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the answers of the SDKs asked for one splash. The high priority SDK's ad is handed on
 * as soon as it loads; otherwise the first loaded ad is handed on once every SDK has answered,
 * and the last error when none loaded. The listener hears once.
 */
public class SplashAdStrategyHelper {
    private YDAd.SplashAdLoadListener listener;
    private int requestCount;
    private int answerCount;
    private boolean done;
    private Map<String, YDSplashAd> loadedAds = new HashMap<>();
    private String firstLoadedSdk;

    public SplashAdStrategyHelper(YDAd.SplashAdLoadListener listener) {
        this.listener = listener;
    }

    private synchronized void addRequest() {
        requestCount++;
    }

    private void onLoad(String sdk, YDSplashAd ad) {
        YDSplashAd result = null;
        synchronized (this) {
            answerCount++;
            loadedAds.put(sdk, ad);
            if (firstLoadedSdk == null) {
                firstLoadedSdk = sdk;
            }
            if (done) {
                return;
            }
            if (LoadStrategyCompetition.highPriority.equals(sdk)) {
                result = ad;
            } else if (answerCount >= requestCount) {
                result = loadedAds.get(firstLoadedSdk);
            }
            done = result != null;
        }
        if (result != null && listener != null) {
            listener.onSplashAdLoad(result);
        }
    }

    private void onError(String sdk, int code, String message) {
        YDSplashAd result = null;
        synchronized (this) {
            answerCount++;
            if (done || answerCount < requestCount) {
                return;
            }
            done = true;
            if (firstLoadedSdk != null) {
                result = loadedAds.get(firstLoadedSdk);
            }
        }
        if (listener != null) {
            if (result != null) {
                listener.onSplashAdLoad(result);
            } else {
                listener.onError(code, message);
            }
        }
    }

    /**
     * Tags one SDK's answers with its sdk type.
     */
    public static class SplashAdLoadListenerWrapper implements YDAd.SplashAdLoadListener {
        private String sdk;
        private SplashAdStrategyHelper helper;

        public SplashAdLoadListenerWrapper(String sdk, SplashAdStrategyHelper helper) {
            this.sdk = sdk;
            this.helper = helper;
            helper.addRequest();
        }

        @Override
        public void onSplashAdLoad(YDSplashAd splashAd) {
            helper.onLoad(sdk, splashAd);
        }

        @Override
        public void onError(int code, String message) {
            helper.onError(sdk, code, message);
        }
    }
}
