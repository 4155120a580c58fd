/*
 * Tries the placement's networks one at a time in list order until one delivers an ad. Each load
 * method stores the caller's listener, asks getNextSdk for the next entry and loads with an inner
 * wrapper listener. A wrapper's onError either reports to the caller, once every entry has been
 * tried, or posts a fresh load call to the logic thread. The curSdkIndex cursor, the last adImpl
 * and params, and the caller listeners are fields shared by these steps, so overlapping requests
 * on one instance share one cursor.
 */
package com.wellatro.ads.strategy;

import android.text.TextUtils;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.SDKManager;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDAdImpl;
import com.wellatro.ads.YDBannerAd;
import com.wellatro.ads.YDNativeExpressAd;
import com.wellatro.ads.YDRewardVideoAd;
import com.wellatro.ads.YDSplashAd;
import com.wellatro.ads.mapping.AdParamsMapping;
import com.wellatro.adsdk.utils.ContextUtil;
import com.wellatro.adsdk.utils.ThreadUtils;

import java.util.List;

public class LoadStrategyOrder extends LoadStrategy {
    /**
     * Last adImpl and params passed to getYdAd; the wrappers reuse them when they retry.
     */
    YDAdImpl ydAdImpl;
    AdParams params;

    /**
     * Caller listeners, one per ad type; the wrappers forward successes and final errors to these.
     */
    YDAd.SplashAdLoadListener splashAdLoadListener;
    YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener;
    YDAd.BannerAdLoadListener bannerAdLoadListener;
    YDAd.NativeExpressAdLoadListener nativeExpressAdLoadListener;
    /**
     * Position of the next entry in sdks; it only grows, by one for each getNextSdk pass.
     */
    private int curSdkIndex = 0;

    /**
     * Passed to every network in place of the caller's splash listener, so failures go through
     * allSdksLoaded before the caller sees them.
     */
    YDAd.SplashAdLoadListener splashListenerWrapper = new YDAd.SplashAdLoadListener() {

        @Override
        public void onError(int code, String message) {
            if (allSdksLoaded()) {
                errorCallback(ydAdImpl.getSdkType(), splashAdLoadListener, code, message);
            } else {
                // Retries on the logic thread with the wrapper itself as listener; loadSplashAd
                // then keeps the stored caller listener and moves to the next network.
                ThreadUtils.post2Logic(new Runnable() {
                    @Override
                    public void run() {
                        loadSplashAd(ydAdImpl, params, splashListenerWrapper);
                    }
                });
            }
        }

        @Override
        public void onSplashAdLoad(YDSplashAd ad) {
            if (splashAdLoadListener != null) {
                splashAdLoadListener.onSplashAdLoad(ad);
            }
        }
    };

    /**
     * Same retry rule as the splash wrapper, for reward video.
     */
    YDAd.RewardVideoAdLoadListener rewardListenerWrapper = new YDAd.RewardVideoAdLoadListener() {
        @Override
        public void onError(int code, String message) {
            if (allSdksLoaded()) {
                errorCallback(ydAdImpl.getSdkType(), rewardVideoAdLoadListener, code, message);
            } else {
                ThreadUtils.post2Logic(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardVideoAd(ydAdImpl, params, rewardListenerWrapper);
                    }
                });
            }
        }

        @Override
        public void onRewardVideoAdLoad(YDRewardVideoAd ad) {
            if (rewardVideoAdLoadListener != null) {
                rewardVideoAdLoadListener.onRewardVideoAdLoad(ad);
            }
        }
    };
    private List<String> sdks;
    /**
     * Same retry rule, but the retry passes the stored caller listener, which loadNativeExpressAd
     * stores again unchanged.
     */
    private YDAd.NativeExpressAdLoadListener nativeExpressListenerWrapper = new YDAd.NativeExpressAdLoadListener() {
        @Override
        public void onError(int code, String message) {
            if (allSdksLoaded()) {
                errorCallback(ydAdImpl.getSdkType(), nativeExpressAdLoadListener, code, message);
            } else {
                ThreadUtils.post2Logic(new Runnable() {
                    @Override
                    public void run() {
                        loadNativeExpressAd(ydAdImpl, params, nativeExpressAdLoadListener);
                    }
                });
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<YDNativeExpressAd> ads) {
            if (nativeExpressAdLoadListener != null) {
                nativeExpressAdLoadListener.onNativeExpressAdLoad(ads);
            }
        }
    };
    /**
     * Banner variant; like the native one, its retry passes the stored caller listener back in.
     */
    private YDAd.BannerAdLoadListener bannerListenerWrapper = new YDAd.BannerAdLoadListener() {
        @Override
        public void onError(int code, String message) {
            if (allSdksLoaded()) {
                errorCallback(ydAdImpl.getSdkType(), bannerAdLoadListener, code, message);
            } else {
                ThreadUtils.post2Logic(new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd(ydAdImpl, params, bannerAdLoadListener);
                    }
                });
            }
        }

        @Override
        public void onBannerAdLoad(YDBannerAd ad) {
            if (bannerAdLoadListener != null) {
                bannerAdLoadListener.onBannerAdLoad(ad);
            }
        }
    };

    LoadStrategyOrder(String posId) {
        sdks = StrategyManager.getInstance().getSdksByPosId(posId);
    }

    /**
     * Takes sdks[curSdkIndex] and advances. It moves past that entry only while the SDK failed to
     * init and the name is empty or has no mapped position id, and it stops at the list end
     * regardless. Example with [A, B, C] and index 0: if A did not fail init, it returns A and the
     * index becomes 1. An empty list throws IndexOutOfBoundsException.
     */
    private String getNextSdk() {
        String sdk;
        do {
            sdk = sdks.get(curSdkIndex++);
            if (curSdkIndex < 0 || curSdkIndex >= sdks.size()) {
                break;
            }
        } while (SDKManager.isInitFailed(sdk) && (TextUtils.isEmpty(sdk) || TextUtils.isEmpty(AdParamsMapping.getPosId(sdk, params.getPosId()))));
        return sdk;
    }

    /**
     * True once the cursor has passed the last entry; with [A, B, C] that happens after C is
     * handed out, when the index is 3.
     */
    final boolean allSdksLoaded() {
        return curSdkIndex >= sdks.size();
    }

    /**
     * Records adImpl and params for later retries before checking them, then resolves the next
     * network; an empty name yields null, which callers report as not ready.
     */
    private YDAd getYdAd(YDAdImpl adImpl, AdParams params) {
        this.ydAdImpl = adImpl;
        this.params = params;
        if (params == null || ContextUtil.getApplicationContext() == null) {
            throw new RuntimeException("params and app context could not be null");
        }
        String sdk = getNextSdk();
        if (!TextUtils.isEmpty(sdk)) {
            YDAd ydAd = adImpl.getYdAd(ContextUtil.getApplicationContext(), sdk);
            return ydAd;
        }
        return null;
    }

    @Override
    public void loadSplashAd(YDAdImpl adImpl, AdParams params, YDAd.SplashAdLoadListener splashAdLoadListener) {
        // Skipping the store when the wrapper comes back on a retry keeps the caller's listener in
        // place.
        if (splashAdLoadListener != splashListenerWrapper) {
            this.splashAdLoadListener = splashAdLoadListener;
        }
        YDAd ydAd = getYdAd(adImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadSplashAd(params, splashListenerWrapper);
            } catch (Exception e) {
                e.printStackTrace();
                // Errors go to the wrapper, not the caller, so a throwing network leads to the
                // next one being tried unless every entry is used up.
                errorCallback(adImpl.getSdkType(), splashListenerWrapper, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
            }
        } else {
            // A missing YDAd is routed the same way and just advances to the next entry.
            errorCallback(adImpl.getSdkType(), splashListenerWrapper, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }
    }

    @Override
    public void loadRewardVideoAd(YDAdImpl adImpl, AdParams params, YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener) {
        // Same flow as loadSplashAd, for reward video.
        if (rewardVideoAdLoadListener != rewardListenerWrapper) {
            this.rewardVideoAdLoadListener = rewardVideoAdLoadListener;
        }
        YDAd ydAd = getYdAd(adImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadRewardVideoAd(params, rewardListenerWrapper);
            } catch (Exception e) {
                e.printStackTrace();
                errorCallback(adImpl.getSdkType(), rewardListenerWrapper, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
            }
        } else {
            errorCallback(adImpl.getSdkType(), rewardListenerWrapper, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }
    }

    @Override
    public void loadNativeExpressAd(YDAdImpl adImpl, AdParams params, YDAd.NativeExpressAdLoadListener nativeExpressAdLoadListener) {
        // Same flow for native express; a retry arrives with the caller's listener, which is
        // stored again.
        if (nativeExpressAdLoadListener != nativeExpressListenerWrapper) {
            this.nativeExpressAdLoadListener = nativeExpressAdLoadListener;
        }
        YDAd ydAd = getYdAd(adImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadNativeExpressAd(params, nativeExpressListenerWrapper);
            } catch (Exception e) {
                e.printStackTrace();
                errorCallback(adImpl.getSdkType(), nativeExpressListenerWrapper, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
            }
        } else {
            errorCallback(adImpl.getSdkType(), nativeExpressListenerWrapper, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }
    }

    @Override
    public void loadBannerAd(YDAdImpl adImpl, AdParams params, YDAd.BannerAdLoadListener bannerAdLoadListener) {
        // Same flow, for banners.
        if (bannerAdLoadListener != bannerListenerWrapper) {
            this.bannerAdLoadListener = bannerAdLoadListener;
        }
        YDAd ydAd = getYdAd(adImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadBannerAd(params, bannerListenerWrapper);
            } catch (Exception e) {
                e.printStackTrace();
                errorCallback(adImpl.getSdkType(), bannerListenerWrapper, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
            }
        } else {
            errorCallback(adImpl.getSdkType(), bannerListenerWrapper, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }
    }
}
