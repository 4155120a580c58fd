/*
 * Connects the TTAdSdk library to this SDK's ad interfaces. init builds a TTAdConfig from the
 * given app id and name and the debug flag in Config, then passes it to TTAdSdk.init. Each load
 * method creates its loader for that ad type on the first call, keeps it in a field and reuses it
 * for later calls. The native express loader is built from the Activity in the first call's
 * AdParams. The splash, reward video and banner loaders are built from the context given to the
 * constructor.
 */
package com.wellatro.ads.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.wellatro.ads.AdParams;
import com.wellatro.ads.Config;
import com.wellatro.ads.SDKInitializer;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.csj.banner.CsjBannerAdLoader;
import com.wellatro.ads.csj.nativeexpress.CsjNativeExpressAdLoader;
import com.wellatro.ads.csj.rewardvideo.CsjRewardVideoAdLoader;
import com.wellatro.ads.csj.splash.CsjSplashAdLoader;

public class CsjAdSdk implements SDKInitializer, YDAd {

    /**
     * Fixed tag string for this adapter, exposed as a public constant.
     */
    public final static String SDK_TAG = "1";

    private CsjNativeExpressAdLoader expressAdByNativeLoader;
    private CsjSplashAdLoader splashAdLoader;
    private CsjRewardVideoAdLoader rewardVideoAdLoader;
    private CsjBannerAdLoader bannerAdLoader;
    private Context context;

    /**
     * This context is used only when building the splash, reward video and banner loaders; init
     * uses its own context argument instead.
     */
    public CsjAdSdk(Context context) {
        this.context = context;
    }

    @Override
    public void init(Context context, Config config, String appId, String appName, String appKey) {
        // Only the app id, the app name and the debug flag come from the caller; the other
        // settings are fixed.
        TTAdConfig config1 = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(appName)
                .titleBarTheme(0)
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                .debug(config.isDebug()) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 5) // 在这些网络下直接下载
                .supportMultiProcess(false) //是否支持多进程，true支持
                .build();
        //初始化sdk
        TTAdSdk.init(context, config1);
    }

    @Override
    public void loadSplashAd(AdParams adParams, final SplashAdLoadListener splashAdLoadListener) {
        // Created on the first call; later calls pass their params and listener to this same
        // loader.
        if (null == splashAdLoader) {
            splashAdLoader = new CsjSplashAdLoader(context);
        }
        splashAdLoader.loadSplashAd(adParams, splashAdLoadListener);
    }

    @Override
    public void loadNativeExpressAd(AdParams adParams, final NativeExpressAdLoadListener nativeExpressAdLoadListener) {
        // The loader keeps the Activity from the first call, so later calls with a different
        // Activity still use a loader built on the first one.
        if (null == expressAdByNativeLoader) {
            expressAdByNativeLoader = new CsjNativeExpressAdLoader(adParams.getActivity());
        }
        expressAdByNativeLoader.loadNativeExpressAd(adParams, nativeExpressAdLoadListener);
    }

    @Override
    public void loadRewardVideoAd(AdParams adParams, final RewardVideoAdLoadListener rewardVideoAdLoadListener) {
        if (null == rewardVideoAdLoader) {
            rewardVideoAdLoader = new CsjRewardVideoAdLoader(context);
        }
        rewardVideoAdLoader.loadRewardVideoAd(adParams, rewardVideoAdLoadListener);
    }


    @Override
    public void loadBannerAd(AdParams adParams, BannerAdLoadListener bannerAdLoadListener) {
        // Created once from the constructor's context and reused for each banner load.
        if (null == bannerAdLoader) {
            bannerAdLoader = new CsjBannerAdLoader(context);
        }
        bannerAdLoader.loadBannerAd(adParams, bannerAdLoadListener);

    }
}
