/*
 * Loads native express ads through a new YdAdEngine per request and wraps each result in
 * WellaTroNativeExpressAdImpl. A load stamps the SDK tag onto the caller's params, builds a
 * YdAdRequest from count, position and template, starts the timer, and passes an inner listener.
 * On success the inner listener wraps the ads, binds per-ad click, show, show-failure and dislike
 * callbacks, stores the list, and hands it to the caller. On failure it logs the SDK code and
 * message and reports a generic load error.
 */
package com.wellatro.ads.yd.nativeexpress;

import android.content.Context;
import android.view.View;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDNativeExpressAd;
import com.wellatro.ads.YDNativeExpressAdLoader;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.ads.utils.TimeLogger;
import com.wellatro.ads.yd.WellaTroAdSdk;
import com.wellatro.adsdk.core.feedad.base.IYdAdDislike;
import com.wellatro.adsdk.core.feedad.base.IYdNativeAd;
import com.wellatro.adsdk.core.feedad.core.YdAdEngine;
import com.wellatro.adsdk.core.feedad.core.YdAdRequest;
import com.wellatro.adsdk.core.feedad.core.YdNativeExpressAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WellaTroNativeExpressAdLoader implements YDNativeExpressAdLoader {

    /**
     * Used only to construct the YdAdEngine on each load.
     */
    private Context context;
    private AdParams params;
    private YdAdEngine nativeExpressAdLoader;
    /**
     * Holds the wrapped list from the most recent successful load.
     */
    private List<YDNativeExpressAd> ads;

    /**
     * begin() is called when the request starts, and success() or error() is called when the inner
     * listener receives the result.
     */
    private TimeLogger timeLogger = new TimeLogger(WellaTroNativeExpressAdLoader.class.getSimpleName());

    public WellaTroNativeExpressAdLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadNativeExpressAd(AdParams params, YDAd.NativeExpressAdLoadListener listener) {
        // Only null params are rejected, and the RuntimeException is not caught here, so it
        // reaches the caller before any listener call.
        validateParams(params);
        this.params = params;
        // Mutates the caller's AdParams object.
        this.params.setSdk(WellaTroAdSdk.SDK_TAG);

        // A new engine is created on every load and kept in the field, replacing the previous one.
        nativeExpressAdLoader = new YdAdEngine(context);
        YdAdRequest adRequest = YdAdRequest.newBuilder()
                .requestAdCount(params.getAdCount())
                .setPosId(params.getPosId())
                .setTemplate(params.getTemplate())
                .build();

        LogUtils.d(String.format(Locale.CHINA, "%s %s", WellaTroAdSdk.SDK_TAG, "load native express ad"));
        timeLogger.begin();
        nativeExpressAdLoader.loadNativeExpressAd(adRequest, new WellatroNativeExpressAdListenerImpl(listener));
    }

    private List<YDNativeExpressAd> createAds(List<YdNativeExpressAd> ydNativeExpressAds) {
        List<YDNativeExpressAd> ydNativeExpressAdList = new ArrayList<>();
        // Wrappers keep the SDK list order, one per ad.
        for (YdNativeExpressAd ad : ydNativeExpressAds) {
            WellaTroNativeExpressAdImpl impl = new WellaTroNativeExpressAdImpl(ad);
            ydNativeExpressAdList.add(impl);
            // The callbacks read impl.getListener() when each event fires, so a listener set on
            // the wrapper after loading still receives the events.
            bindAdListener(ad, impl);
        }
        return ydNativeExpressAdList;
    }

    private void bindAdListener(YdNativeExpressAd ad, WellaTroNativeExpressAdImpl impl) {
        ad.setOnShowAdViewListener(new IYdNativeAd.OnShowAdViewListener() {
            @Override
            public void onAdClicked(View view, int i) {
                YDNativeExpressAd.NativeExpressAdListener listener = impl.getListener();
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                YDNativeExpressAd.NativeExpressAdListener listener = impl.getListener();
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdShowFail(String expMsg, int expCode) {
                LogUtils.d(String.format(Locale.CHINA, "%s %d %s", WellaTroAdSdk.SDK_TAG, expCode, expMsg));
                YDNativeExpressAd.NativeExpressAdListener listener = impl.getListener();
                if (listener != null) {
                    // A show failure from the SDK reaches the host as onRenderFail; the SDK code
                    // and message only go to the log.
                    listener.onRenderFail();
                }
            }
        });
        // A dislike selection is forwarded as onDislikeClick.
        ad.setDislikeCallback(new IYdAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected() {
                YDNativeExpressAd.NativeExpressAdListener listener = impl.getListener();
                if (listener != null) {
                    listener.onDislikeClick();
                }
            }
        });
    }

    private void validateParams(AdParams params) {
        if (params == null) {
            throw new RuntimeException("Invalid ad params!");
        }
    }

    private class WellatroNativeExpressAdListenerImpl implements IYdNativeAd.OnLoadNativeExpressAdListener {

        private YDAd.NativeExpressAdLoadListener nativeExpressAdLoadListener;

        WellatroNativeExpressAdListenerImpl(YDAd.NativeExpressAdLoadListener nativeExpressAdLoadListener) {
            this.nativeExpressAdLoadListener = nativeExpressAdLoadListener;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            timeLogger.error();
            String message = String.format(Locale.CHINA, "%s %d %s", WellaTroAdSdk.SDK_TAG, errorCode, errorMsg);
            LogUtils.d(message);
            if (nativeExpressAdLoadListener != null) {
                // The SDK code is replaced by ERR_AD_LOAD_ERROR but kept in the text; for example,
                // code 102 with "no fill" yields the message "5 102 no fill".
                nativeExpressAdLoadListener.onError(Errors.ERR_AD_LOAD_ERROR.getError(), message);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<YdNativeExpressAd> ads) {
            timeLogger.success();
            // With a null or empty list, or no load listener, nothing is wrapped or stored and
            // neither onNativeExpressAdLoad nor onError is called.
            if (nativeExpressAdLoadListener != null && ads != null && ads.size() > 0) {
                WellaTroNativeExpressAdLoader.this.ads = createAds(ads);
                nativeExpressAdLoadListener.onNativeExpressAdLoad(WellaTroNativeExpressAdLoader.this.ads);
            }
        }
    }
}
