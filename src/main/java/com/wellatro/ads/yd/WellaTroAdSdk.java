/*
 * Adapts the WellaTro AdSDK to the SDKInitializer and YDAd interfaces. init configures the SDK
 * from the app credentials and the debug flag in Config. Each load call hands its AdParams and
 * listener to a format-specific loader. Splash loading reuses one lazily created loader, while
 * native express and reward video create a fresh loader per request. Banner loading does nothing.
 */
package com.wellatro.ads.yd;

import android.content.Context;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.Config;
import com.wellatro.ads.SDKInitializer;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.yd.nativeexpress.WellaTroNativeExpressAdLoader;
import com.wellatro.ads.yd.rewardvideo.WellaTroRewardVideoAdLoader;
import com.wellatro.ads.yd.splash.WellaTroSplashAdLoader;
import com.wellatro.adsdk.AdSDK;

/**
 * Adapter exposing the WellaTro ad SDK through SDKInitializer and YDAd.
 */
public class WellaTroAdSdk implements SDKInitializer, YDAd {

    /**
     * Tag that the loaders stamp onto AdParams through setSdk and put at the start of every log
     * and error message they build.
     */
    public static final String SDK_TAG = "5";
    private Context context;
    /**
     * Created on the first splash request and reused for later ones, so splash state persists
     * across calls on this instance.
     */
    private WellaTroSplashAdLoader splashAdLoader;

    public WellaTroAdSdk(Context context) {
        this.context = context;
    }

    @Override
    public void init(Context context, Config config, String appId, String appSecret, String appKey) {
        // Builds the SDK with the context passed to this method, not the one given to the
        // constructor.
        new AdSDK.Builder()
                .setAppId(appId)
                .setAppKey(appKey)
                .setContext(context)
                .setDebugEnabled(config.isDebug())
                .build();
    }

    @Override
    public void loadSplashAd(AdParams params, SplashAdLoadListener listener) {
        if (splashAdLoader == null) {
            splashAdLoader = new WellaTroSplashAdLoader();
        }
        splashAdLoader.loadSplashAd(params, listener);
    }

    @Override
    public void loadBannerAd(AdParams params, BannerAdLoadListener listener) {

    }

    @Override
    public void loadNativeExpressAd(AdParams params, NativeExpressAdLoadListener listener) {
        // The request's activity serves as the context for the engine that the new loader creates.
        new WellaTroNativeExpressAdLoader(params.getActivity()).loadNativeExpressAd(params, listener);
    }

    @Override
    public void loadRewardVideoAd(AdParams params, RewardVideoAdLoadListener listener) {
        new WellaTroRewardVideoAdLoader().loadRewardVideoAd(params, listener);
    }

}
