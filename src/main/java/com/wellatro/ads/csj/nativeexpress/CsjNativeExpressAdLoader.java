/*
 * Requests feed ads from TTAdSdk for one AdParams and hands the listener one list, with each
 * TTNativeExpressAd wrapped in a CsjNativeExpressAdImpl. loadNativeExpressAd validates the params,
 * stamps sdk type "1" on them, builds an AdSlot from them and times the request with timeLogger.
 * An SDK error becomes ERR_AD_LOAD_ERROR, with the SDK's code and message kept only in the text. A
 * null or empty result becomes ERR_AD_EMPTY_AD. Each wrapper forwards render and interaction
 * callbacks to whatever listener it holds when they fire.
 */
package com.wellatro.ads.csj.nativeexpress;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDNativeExpressAd;
import com.wellatro.ads.YDNativeExpressAdImpl;
import com.wellatro.ads.YDNativeExpressAdLoader;
import com.wellatro.ads.utils.TimeLogger;
import com.wellatro.adsdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads TTAdSdk native express (feed) ads and wraps each in CsjNativeExpressAdImpl.
 */
public class CsjNativeExpressAdLoader implements YDNativeExpressAdLoader {
    /**
     * Created once from the constructor's context and reused for every load of this loader.
     */
    private TTAdNative ttAdNative;
    /**
     * Holds the params of the latest load; the caller's own object is kept and changed, not
     * copied.
     */
    private AdParams params;
    /**
     * Logs the time from each load's begin() to the SDK's answer, under this class's simple name.
     */
    private TimeLogger timeLogger = new TimeLogger(CsjNativeExpressAdLoader.class.getSimpleName());

    public CsjNativeExpressAdLoader(Context context) {
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public void loadNativeExpressAd(AdParams params, final YDAd.NativeExpressAdLoadListener listener) {
        // Like the splash loader, invalid params throw to the caller.
        validateParams(params);
        this.params = params;
        // The stamp must come before getPosId is read below. When params is an AdParamsMapping,
        // getPosId then returns the position id the config maps for sdk "1", or the app's own id
        // when none is mapped.
        this.params.setSdk("1");
        // A width or height of 0 lets the SDK choose.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.params.getPosId())
                .setSupportDeepLink(true)
                .setAdCount(this.params.getAdCount())
                .setExpressViewAcceptedSize(this.params.getWidth(), this.params.getHeight())
                .build();

        LogUtils.d(String.format(Locale.CHINA, "%s %s", "1", "load native express ad"));
        timeLogger.begin();
        // Both results go to the listener straight from the SDK's callbacks, with no thread switch
        // here.
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                timeLogger.error();
                // For example, code 20001 with message "no fill" gives "1 20001 no fill". The
                // listener's code is ERR_AD_LOAD_ERROR's, not the SDK's.
                String errMsg = String.format(Locale.CHINA, "%s %d %s", "1", code, message);
                LogUtils.d(errMsg);
                if (listener != null) {
                    listener.onError(Errors.ERR_AD_LOAD_ERROR.getError(), errMsg);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttAds) {
                // Logged as a success even when the SDK returns no ads.
                timeLogger.success();
                // With no listener the ads are not wrapped, so no interaction listener is set on
                // them.
                if (listener == null) {
                    return;
                }
                if (ttAds == null || ttAds.isEmpty()) {
                    listener.onError(Errors.ERR_AD_EMPTY_AD.getError(), Errors.ERR_AD_EMPTY_AD.getMessage());
                    return;
                }
                // Keeps the SDK's order, with one wrapper per returned ad.
                List<YDNativeExpressAd> ads = new ArrayList<>();
                for (TTNativeExpressAd ttAd : ttAds) {
                    ads.add(new CsjNativeExpressAdImpl(ttAd));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /**
     * Rejects only a null params or an empty position id. Width, height and ad count go to the
     * AdSlot unchecked, and the exception reaches the caller of loadNativeExpressAd.
     */
    private void validateParams(AdParams params) {
        if (params == null
                || TextUtils.isEmpty(params.getPosId())) {
            throw new RuntimeException("Invalid ad params!");
        }
    }

    /**
     * One TTNativeExpressAd; its render and interaction events go to the listener set on this ad
     * at the time they fire.
     */
    static class CsjNativeExpressAdImpl extends YDNativeExpressAdImpl {
        private TTNativeExpressAd ttAd;

        CsjNativeExpressAdImpl(TTNativeExpressAd ttAd) {
            this.ttAd = ttAd;
            // Registered once, at construction. nativeExpressAdListener is read when each event
            // fires, so a listener set after construction still hears later events.
            ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    if (nativeExpressAdListener != null) {
                        nativeExpressAdListener.onAdClick();
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    if (nativeExpressAdListener != null) {
                        nativeExpressAdListener.onAdShow();
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // The failure is logged as sdk type, code and message; the listener gets no
                    // detail.
                    LogUtils.e(String.format(Locale.CHINA, "%s %d %s", "1", code, msg));
                    if (nativeExpressAdListener != null) {
                        nativeExpressAdListener.onRenderFail();
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (nativeExpressAdListener != null) {
                        // Only the rendered view is passed on; the SDK's width and height are
                        // dropped.
                        nativeExpressAdListener.onRenderSuccess(view);
                    }
                }
            });
        }

        @Override
        public void render() {
            // The outcome arrives later through onRenderSuccess or onRenderFail in the interaction
            // listener above.
            ttAd.render();
        }

        @Override
        public View getAdView() {
            return ttAd.getExpressAdView();
        }

        @Override
        public void destroy() {
            ttAd.destroy();
        }
    }
}
