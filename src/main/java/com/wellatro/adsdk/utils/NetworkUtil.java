package com.wellatro.adsdk.utils;

/**
 * Network state for the video player.
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable() {
        return NetUtil.isConnected();
    }

    public static String getNetworkType() {
        return NetUtil.getNetTypeString();
    }
}
