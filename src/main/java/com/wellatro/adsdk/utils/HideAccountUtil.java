/*
 * Snapshots the IMEI, Android id and wlan0 MAC once in init and serves them afterwards. Until init
 * each is empty, and init needs ContextUtil to hold a context for the ids to be read.
 */
package com.wellatro.adsdk.utils;

/**
 * Device ids as the report APIs send them, read once at init.
 */
public class HideAccountUtil {
    private static String sImei = "";
    private static String sAndroidId = "";
    private static String sMac = "";

    public static void init() {
        sImei = SystemUtil.getRealIMEI();
        sAndroidId = SystemUtil.getAndroidId();
        sMac = DeviceUtils.getMac(ContextUtil.getApplicationContext());
    }

    public static String getImei() {
        return sImei;
    }

    public static String getMd5Imei() {
        // Hashed from the stored IMEI on each call, not cached.
        return EncryptUtil.getMD5_32(sImei);
    }

    public static String getAndroidId() {
        return sAndroidId;
    }

    public static String getMacAddres() {
        return sMac;
    }
}
