/*
 * Contract for a reward video ad: loadVideo requests ads, and once loading has succeeded
 * showRewardVideoAd presents the ad in the given Activity. RewardVideoAdListener reports caching,
 * display, clicks, completion, errors and closing, while a separate DownloadListener receives
 * download and install events.
 */
package com.wellatro.adsdk.core.rewardvideo;

import android.app.Activity;

import com.wellatro.adsdk.DownloadListener;

public interface YdRewardVideoAd {

    interface RewardVideoAdListener{
        /**
         * 激励视频广告加载成功
         */
        void onRewardVideoCached();
        /**
         * 点击广告
         */
        void onAdClick();
        /**
         * 视频播放完成回调
         */
        void onVideoComplete();
        /**
         * 广告加载异常回调
         */
        void onAdError(int code,String msg);
        /**
         * 广告暴露回调
         */
        void onAdShow();
        /**
         * 广告关闭
         */
        void onAdClose();
    }


    /**
     * 拉取广告
     * @param count 广告数量
     */
    void loadVideo(int count);

    /**
     * 加载视频成功后可调用此方法弹出广告
     */
    void showRewardVideoAd(Activity context);

    /**
     * 广告监听器
     */
    void setRewardVideoAdListener(RewardVideoAdListener listener);

    /**
     * 设置监听器，响应广告下载安装等事件
     */
    void setDownloadListener(DownloadListener listener);

}
