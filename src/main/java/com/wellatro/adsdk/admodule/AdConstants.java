/*
 * Shared constants for the ad module: log tags, download-source and splash-type codes, splash
 * failure reason strings, and splash and floating-ad timing defaults. Units are given in the names
 * or comments: the download button is disabled for 60 * 1000 ms, which is one minute, and both
 * session intervals are 2 * 60 * 60 s, which is two hours. SplashFailReason has no allowed-value
 * list, so it does not restrict the failure strings.
 */
package com.wellatro.adsdk.admodule;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AdConstants {
    String AD_API_VERSION = "010954";
    String ADVERTISEMENT_LOG = "AdvertisementLog";
    String BLOSSOM_ADS_LOG = "BlossomAdLog";
    String FLOATING_ADS_LOG = "FloatingAdLog";
    String ICON_ADS_LOG = "IconAdLog";
    String AD_LOG = "YdLogAdvertisement";

    String AD_CARD = "ad_card";

    /**
     * Source-retained, so lint limits annotated ints to 1, 2 or -1 and nothing is kept at runtime.
     */
    @IntDef({APP_DOWNLOAD_SOURCE_CARD, APP_DOWNLOAD_SOURCE_H5, APP_DOWNLOAD_SOURCE_UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    @interface AppDownloadSource {
    }

    /**
     * App download source
     */
    int APP_DOWNLOAD_SOURCE_CARD = 1;
    int APP_DOWNLOAD_SOURCE_H5 = 2;
    int APP_DOWNLOAD_SOURCE_UNKNOWN = -1;

    // 下载按钮点击后的禁用时长
    long DOWNLOAD_BTN_DISABLE_DURATION = 60 * 1000L;

    int AD_VERSION = 3;

    // 以下为开屏相关
    @IntDef({SPLASH_TYPE_DEFAULT, SPLASH_TYPE_SESSION, SPLASH_TYPE_SLIDE})
    @Retention(RetentionPolicy.SOURCE)
    @interface SplashType {
    }

    // 默认开屏
    int SPLASH_TYPE_DEFAULT = 1;
    int SPLASH_TYPE_SESSION = 2;
    int SPLASH_TYPE_SLIDE = 3;

    // 开屏失败原因
    @Retention(RetentionPolicy.SOURCE)
    @interface SplashFailReason {
    }

    // 无广告
    String SPLASH_FAILED_NO_AD = "no_ad";
    // 请求超时
    String SPLASH_FAILED_TIMEOUT = "timeout";
    // 下载超时
    String SPLASH_FAILED_DOWNLOAD_TIMEOUT = "download_timeout";
    // 下载失败
    String SPLASH_FAILED_DOWNLOAD_FAIL = "download_fail";
    // 其他情况
    String SPLASH_FAILED_OTHER = "other";
    // 拉回的是空数据
    String SPLASH_FAILED_EMPTY = "empty";
    // 数据失效
    String SPLASH_FAILED_INVALID = "invalid";
    // 不支持的广告模板
    String SPLASH_FAILED_UNSUPPORTED_AD_TEMP = "unsupported_ad_temp";

    // 默认的闪屏停留时间
    int DEFAULT_SPLASH_WAITING_TIME_MS = 1750;
    // 图片在屏幕上的默认停留时间
    int DEFAULT_SPLASH_IMAGE_DURATION_MS = 3000;
    // 默认的启动闪屏拉取超时时间
    int DEFAULT_SPLASH_FETCH_TIME = 250;
    // 默认的启动闪屏时间间隔 单位秒
    int DEFAULT_SPLASH_SESSION_TIME_S = 2 * 60 * 60;
    // 默认推送闪屏策略 概率0
    float DEFAULT_PUSH_SPLASH_PROBABILITY = 0f;
    // 默认推送闪屏策略 时间间隔 单位秒
    int DEFAULT_PUSH_SPLASH_SESSION_TIME_S = 2 * 60 * 60;

    // 浮窗 默认请求倒计时
    int DEFAULT_FLOATING_WAITING_TIME_S = 45;
    // 浮窗 默认间隔时间 单位分钟
    int DEFAULT_FLOATING_INTERVAL_TIME_MIN = 30;
    // 浮窗 默认一天出现次数
    int DEFAULT_FLOATING_DAY_COUNT = 5;
    // 浮窗 默认多少频道内不出现
    int DEFAULT_FLOATING_CHANNEL_COUNT = 3;
}
