/*
 * Merges one feed request's ads from several SDKs. Each NativeExpressListenerWrapper created
 * counts one request, and each answer, whether ads or an error, counts one answer. All wrappers
 * must exist before any SDK answers, or the answer count can reach the request count early. The
 * answer that reaches it calls onAllAnswered, which builds maxCount mixes, the i-th holding every
 * SDK's i-th ad where it has one.
 */
package com.wellatro.ads.strategy;

import com.wellatro.ads.AllNativeExpressAds;
import com.wellatro.ads.Errors;
import com.wellatro.ads.MixNativeExpressAdImpl;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the feed ads of the SDKs asked for one request. When every SDK has answered, the i-th
 * ads of all SDKs are joined into the i-th MixNativeExpressAdImpl, which shows the high priority
 * SDK's ad first. With no ad at all the listener gets the last error, or ERR_AD_EMPTY_AD.
 */
public class NativeExpressAdStragetyHelper {
    private YDAd.NativeExpressAdLoadListener listener;
    private AllNativeExpressAds allAds = new AllNativeExpressAds();
    /**
     * Holds only SDKs that returned at least one ad, in answer order, which is also the order ads
     * are added to each mix.
     */
    private List<String> answeredSdks = new ArrayList<>();
    private int requestCount;
    private int answerCount;
    private int maxCount;
    /**
     * Each error replaces this, so the last error wins. It stays ERR_AD_EMPTY_AD when the SDKs
     * answered only with empty lists.
     */
    private int errorCode = Errors.ERR_AD_EMPTY_AD.getError();
    private String errorMessage = Errors.ERR_AD_EMPTY_AD.getMessage();

    public NativeExpressAdStragetyHelper(YDAd.NativeExpressAdLoadListener listener) {
        this.listener = listener;
    }

    private synchronized void addRequest() {
        requestCount++;
    }

    private void onLoad(String sdk, List<YDNativeExpressAd> ads) {
        synchronized (this) {
            answerCount++;
            if (ads != null && ads.size() > 0) {
                allAds.addAdsBySdk(sdk, ads);
                answeredSdks.add(sdk);
                maxCount = Math.max(maxCount, ads.size());
            }
            // A null or empty list still counts as an answer.
            if (answerCount < requestCount) {
                return;
            }
        }
        // Called outside the lock, so the listener never runs while this helper is locked.
        onAllAnswered();
    }

    private void onError(int code, String message) {
        synchronized (this) {
            answerCount++;
            errorCode = code;
            errorMessage = message;
            if (answerCount < requestCount) {
                return;
            }
        }
        onAllAnswered();
    }

    private void onAllAnswered() {
        if (listener == null) {
            return;
        }
        // maxCount 0 means no SDK returned an ad, so the last error is reported.
        if (maxCount == 0) {
            listener.onError(errorCode, errorMessage);
            return;
        }
        // high priority first, then the others in the order they answered
        StringBuilder order = new StringBuilder(LoadStrategyCompetition.highPriority);
        for (String sdk : answeredSdks) {
            if (!LoadStrategyCompetition.highPriority.equals(sdk)) {
                order.append(',').append(sdk);
            }
        }
        List<YDNativeExpressAd> result = new ArrayList<>();
        // For example, SDK "1" with 3 ads and SDK "3" with 1 ad give maxCount 3. Mix 0 holds both
        // SDKs' first ads, and mixes 1 and 2 hold only SDK "1"'s.
        for (int i = 0; i < maxCount; i++) {
            MixNativeExpressAdImpl mix = new MixNativeExpressAdImpl();
            for (String sdk : answeredSdks) {
                List<YDNativeExpressAd> ads = allAds.getAdsBySdk(Integer.parseInt(sdk));
                if (i < ads.size()) {
                    mix.addAd(sdk, ads.get(i));
                }
            }
            mix.setSdkTypeList(order.toString());
            result.add(mix);
        }
        listener.onNativeExpressAdLoad(result);
    }

    /**
     * Tags one SDK's answers with its sdk type.
     */
    public static class NativeExpressListenerWrapper implements YDAd.NativeExpressAdLoadListener {
        private String sdk;
        private NativeExpressAdStragetyHelper helper;

        public NativeExpressListenerWrapper(String sdk, NativeExpressAdStragetyHelper helper) {
            this.sdk = sdk;
            this.helper = helper;
            // Counting here, at construction, ties requestCount to the number of SDKs asked.
            helper.addRequest();
        }

        @Override
        public void onNativeExpressAdLoad(List<YDNativeExpressAd> adList) {
            helper.onLoad(sdk, adList);
        }

        @Override
        public void onError(int code, String message) {
            helper.onError(code, message);
        }
    }
}
