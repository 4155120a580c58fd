/*
 * Loads an ad from every configured network for a placement at once and lets a per-request helper
 * gather the results. The network list comes from StrategyManager when the object is built. Splash
 * and native express loads fan out across it with wrappers that share one helper. Reward video
 * uses only the first network, and the banner method has an empty body.
 */
package com.wellatro.ads.strategy;

import android.text.TextUtils;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDAdImpl;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.ads.mapping.AdParamsMapping;
import com.wellatro.adsdk.utils.ContextUtil;

import java.util.List;

public class LoadStrategyCompetition extends LoadStrategy {
    public static final String highPriority = "5";
    private SplashAdStrategyHelper splashAdStrategyHelper;
    private YDAdImpl ydAdImpl;
    private AdParams params;
    private List<String> sdks;
    private YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener;
    private YDAd.BannerAdLoadListener bannerAdLoadListener;
    private NativeExpressAdStragetyHelper nativeExpressAdStragetyHelper;

    /**
     * Network names for the placement, read once here; each load method walks this list.
     */
    public LoadStrategyCompetition(String posId) {
        sdks = StrategyManager.getInstance().getSdksByPosId(posId);
    }

    @Override
    public void loadSplashAd(YDAdImpl adImpl, AdParams params, YDAd.SplashAdLoadListener listener) {
        // A new helper per request holds this request's listener, and every wrapper created below
        // shares it.
        this.splashAdStrategyHelper = new SplashAdStrategyHelper(listener);
        // Counts the networks that were actually asked to load; it rises before the load call, so
        // a load that throws still counts.
        int count = 0;
        for (String sdk : sdks) {
            YDAd ydAd = adImpl.getYdAd(ContextUtil.getApplicationContext(), sdk);
            if (ydAd != null) {
                try {
                    AdParamsMapping mapping = new AdParamsMapping(params);
                    // Networks without an app id in AdParamsMapping are skipped silently and not
                    // counted.
                    if (!TextUtils.isEmpty(AdParamsMapping.getAppId(sdk))) {
                        count++;
                        // The wrapper tags each callback with its network name before passing it
                        // to the shared helper.
                        ydAd.loadSplashAd(mapping, new SplashAdStrategyHelper.SplashAdLoadListenerWrapper(sdk, splashAdStrategyHelper));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The loop continues after a failure, so the listener can get this onError
                    // while other networks are still loading.
                    errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
                }
            } else {
                LogUtils.e(String.format("%s%s%s", adImpl.getSdkType(), Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage()));
            }
        }
        // The listener gets a single not-ready error only when no network was asked to load; a
        // missing YDAd on its own is just logged above.
        if (count == 0) {
            errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }
    }

    @Override
    public void loadBannerAd(YDAdImpl adImpl, AdParams params, YDAd.BannerAdLoadListener listener) {


    }

    @Override
    public void loadRewardVideoAd(YDAdImpl adImpl, AdParams params, YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener) {
        // Uses only the first network and hands the caller's listener straight to it; an empty
        // list throws IndexOutOfBoundsException here.
        String sdk = sdks.get(0);
        YDAd ydAd = adImpl.getYdAd(ContextUtil.getApplicationContext(), sdk);
        if (ydAd != null) {
            try {
                ydAd.loadRewardVideoAd(params, rewardVideoAdLoadListener);
            } catch (Exception e) {
                e.printStackTrace();
                errorCallback(adImpl.getSdkType(), rewardVideoAdLoadListener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
            }
        } else {
            errorCallback(adImpl.getSdkType(), rewardVideoAdLoadListener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }
    }

    @Override
    public void loadNativeExpressAd(YDAdImpl adImpl, AdParams params, YDAd.NativeExpressAdLoadListener listener) {
        // Same fan-out as loadSplashAd, with a fresh native express helper shared by one tagged
        // wrapper per network.
        this.nativeExpressAdStragetyHelper = new NativeExpressAdStragetyHelper(listener);
        int count = 0;
        for (String sdk : sdks) {
            YDAd ydAd = adImpl.getYdAd(ContextUtil.getApplicationContext(), sdk);
            if (ydAd != null) {
                try {
                    AdParamsMapping mapping = new AdParamsMapping(params);
                    if (!TextUtils.isEmpty(AdParamsMapping.getAppId(sdk))) {
                        count++;
                        ydAd.loadNativeExpressAd(mapping, new NativeExpressAdStragetyHelper.NativeExpressListenerWrapper(sdk, nativeExpressAdStragetyHelper));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
                }
            } else {
                LogUtils.e(String.format("%s%s%s", adImpl.getSdkType(), Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage()));
            }
        }
        if (count == 0) {
            errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }

    }
}
