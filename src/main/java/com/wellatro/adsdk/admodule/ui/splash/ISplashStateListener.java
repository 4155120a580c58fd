/*
 * Callbacks the splash-ad flow reports for statistics, covering the API request, config
 * processing, material download, display, skip and landing page. Each group of int codes is paired
 * with a source-retention @IntDef annotation on the matching callback parameter, so lint flags
 * values outside the group.
 */
package com.wellatro.adsdk.admodule.ui.splash;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;

import com.wellatro.adsdk.data.AdvertisementCard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 主要用于统计回调
 */

public interface ISplashStateListener {

    /**
     * 获取广告时 去api请求时 失败地原因
     */
    int FAIL_GET_INVALID_RESULT = 6;
    /**
     * Reason codes run from 0 to 8 with no gaps. A new reason needs both a new value and an entry
     * in FAIL_DATA_REASON, or lint will flag callers that pass it.
     */
    int FAIL_PROBABILITY_ALL_ZERO = 5;
    int FAIL_CATCH_IVALID_SCREEN_TYPE = 4;
    int FAIL_CATCH_AD_NOT_START = 3;
    int FAIL_CATCH_AD_TOO_OLD = 2;
    int FAIL_CATCH_EMPTY_URL = 1;
    int FAIL_CATCH_NULL_CONFIG = 0;
    int FAIL_EMPTY_RESULT = 8;//api 返回结果为空 json格式的异常
    int FAIL_TIME_OR_IMAGE_INVALID = 7;

    /**
     * SOURCE retention means the annotation is dropped at compile time, so nothing checks the
     * value at run time.
     */
    @IntDef({FAIL_CATCH_NULL_CONFIG, FAIL_CATCH_EMPTY_URL, FAIL_CATCH_AD_TOO_OLD,
            FAIL_CATCH_AD_NOT_START, FAIL_CATCH_IVALID_SCREEN_TYPE, FAIL_PROBABILITY_ALL_ZERO,
            FAIL_GET_INVALID_RESULT, FAIL_TIME_OR_IMAGE_INVALID,FAIL_EMPTY_RESULT})
    @Retention(RetentionPolicy.SOURCE)
    @interface FAIL_DATA_REASON {
    }

    /**
     * Receives one of the FAIL_DATA_REASON codes above.
     */
    void onApiReturnInvalidData(@FAIL_DATA_REASON int reason);


    //api请求结果
    int SPLASH_API_FAIL = 300;
    /**
     * Groups use separate ranges: 0–8 failure reasons, 100s splash types, 200s download status,
     * 300s API result, 400s config status, so a logged int identifies its group.
     */
    int SPLASH_API_SUCCESS = 301;

    @IntDef({SPLASH_API_FAIL, SPLASH_API_SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    @interface SPLASH_API_RESULT {
    }

    /**
     * 此次获取api 是否 成功
     */
    void onApiReturnResult(@SPLASH_API_RESULT int result);


    /**
     * Splash types are passed to onShowLandingPage through the SPLASH_TYPE annotation.
     */
    int SPLASH_TYPE_UNKNOW = 100;
    int SPLASH_TYPE_LINK = 101;
    int SPLASH_TYPE_PANORAMA = 102;
    int SPLASH_TYPE_CHANNEL = 103;
    int SPLASH_TYPE_DOC = 104;
    int SPLASH_TYPE_DEEPLINK = 105;

    @IntDef({SPLASH_TYPE_UNKNOW, SPLASH_TYPE_LINK, SPLASH_TYPE_PANORAMA, SPLASH_TYPE_PANORAMA, SPLASH_TYPE_CHANNEL,
            SPLASH_TYPE_DOC, SPLASH_TYPE_DEEPLINK})
    @Retention(RetentionPolicy.SOURCE)
    @interface SPLASH_TYPE {
    }


    //下载状态
    int SPLASH_DOWNLOAD_TIMEOUT = 200;
    int SPLASH_DOWNLOAD_FAIL = 201;
    int SPLASH_DOWNLOAD_SUCCESS = 202;

    @IntDef({SPLASH_DOWNLOAD_TIMEOUT, SPLASH_DOWNLOAD_FAIL, SPLASH_DOWNLOAD_SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    @interface SPLASH_DOWNLOAD_STATUS {
    }

    //物料下载完成， 会回调该函数,200超时 201失败 202成功
    void onFinishDownloadMaterial(@SPLASH_DOWNLOAD_STATUS int status, long costTime);


    /**
     * Both 402 and 403 end with the local default image; they differ in whether a config existed
     * at all.
     */
    int CONFIG_IMAGE_NEED_DOWNLOAD = 400;
    int CONFIG_HIT_CACHE = 401;
    int CONFIG_NO_CONFIG_SHOW_LOCAL = 402;
    int CONFIG_MISS_CACHE_SHOW_LOCAL = 403;

    @IntDef({CONFIG_IMAGE_NEED_DOWNLOAD, CONFIG_HIT_CACHE, CONFIG_NO_CONFIG_SHOW_LOCAL, CONFIG_MISS_CACHE_SHOW_LOCAL})
    @Retention(RetentionPolicy.SOURCE)
    @interface CONFIG_STATUS {
    }

    //处理config的结果 400:需要下载物料 401:成功查找到cache 402:没有config，走本地默认图片 403:未命中cache，走本地默认图片
    void onProcessConfigs(@CONFIG_STATUS int status);

    /**
     * 准备展现开机屏广告了
     *
     * @param expireDate      过期时间
     * @param isNormalScreen  是否是正常屏竖屏广告
     * @param showStartTime   显示广告开始时间
     * @param showEndTime     显示广告结束时间
     * @param minDisplayTime  最小显示时间
     * @param maxDisplayTime  最大显示时间
     * @param splashPoolSize  当前广告池大小
     */
    void showSplash(long maxShowCount, long aDayCount, long aDaysCount, long expireDate, boolean isNormalScreen,
                    long showStartTime, long showEndTime, long minDisplayTime, long maxDisplayTime,
                    long splashPoolSize, long displayCount);

    //跳过广告
    void onSkipSplash();

    //显示广告成功
    void onShowSplashSuccess(@Nullable String channelName, @Nullable String channelId,
                             @AdvertisementCard.SplashSubType int splashSubType);

    //广告显示失败
    void onShowSplashFail();

    /**
     * The type carries a SPLASH_TYPE code, and landUrl is the page being opened.
     */
    void onShowLandingPage(@SPLASH_TYPE int type, String landUrl);

}
