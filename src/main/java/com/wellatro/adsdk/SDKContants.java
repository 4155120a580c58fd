/*
 * Holds SDK-wide constants: version strings, a log tag, the cache folder name and splash defaults;
 * getVersion returns SDK_VER.
 */
package com.wellatro.adsdk;

public class SDKContants {
    public static final String SDK_VER = "1.5.0";
    public static final String API_VER = "010000";
    public static final String TAG = "YDAdSdk";

    public static final String SDCARD_CACHE_PATH = "adsdk";

    // 开屏
    // 本地默认开屏的类型
    public static final int SPLASH_TYPE_DEFAULT = 1;
    // 开屏固定背景
    public static final String SPLASH_BACKGROUND_URL = "http://images.example/get-image/0ZZ9P5yaYoS";
}
