package com.wellatro.ads;

import java.util.List;

/**
 * Entry point for the splash, native express, reward video and banner formats. Every load listener
 * extends BaseAdListener, so a failure in any format arrives through onError rather than the
 * success callback. YDAdImpl implements this interface and also returns per-sdk implementations of
 * it.
 */
public interface YDAd {
    /**
     * 加载开屏广告
     *
     * @param adParams          广告参数
     * @param splashAdLoadListener 回调接口
     */
    void loadSplashAd(AdParams adParams, SplashAdLoadListener splashAdLoadListener);

    /**
     * 加载信息流广告
     *
     * @param adParams                  广告参数
     * @param nativeExpressAdLoadListener 回调接口
     */
    void loadNativeExpressAd(AdParams adParams, NativeExpressAdLoadListener nativeExpressAdLoadListener);

    /**
     * 加载激励视频广告
     *
     * @param adParams               广告参数
     * @param rewardVideoAdLoadListener 回调接口
     */
    void loadRewardVideoAd(AdParams adParams, RewardVideoAdLoadListener rewardVideoAdLoadListener);

    /**
     * 加载banner广告
     */
    void loadBannerAd(AdParams adParams, BannerAdLoadListener bannerAdLoadListener);

    /**
     * 激励视频广告加载监听器
     */
    interface RewardVideoAdLoadListener extends BaseAdListener {
        /**
         * 加载广告成功回调
         *
         * @param rewardVideoAd 激励视频广告对象
         */
        void onRewardVideoAdLoad(YDRewardVideoAd rewardVideoAd);
    }

    /**
     * 信息流广告加载监听器
     */
    interface NativeExpressAdLoadListener extends BaseAdListener {
        /**
         * 加载广告成功回调
         *
         * @param adList 信息流广告列表
         */
        void onNativeExpressAdLoad(List<YDNativeExpressAd> adList);
    }

    /**
     * Banner load listener. onBannerAdLoad receives the loaded banner, and failures arrive through
     * the inherited onError.
     */
    interface BannerAdLoadListener extends BaseAdListener{
        void onBannerAdLoad(YDBannerAd bannerAd);
    }

    /**
     * 开屏广告加载监听器
     */
    interface SplashAdLoadListener extends BaseAdListener {
        /**
         * 加载广告成功回调
         *
         * @param splashAd 开屏广告对象
         */
        void onSplashAdLoad(YDSplashAd splashAd);
    }
}
