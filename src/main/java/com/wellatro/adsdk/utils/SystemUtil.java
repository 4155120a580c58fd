/*
 * Collects device ids from the telephony service, secure settings and AdSDK, reading them through
 * the context in ContextUtil and hashing them with EncryptUtil. The raw getters turn a missing
 * context or a null result into an empty string, and the telephony getters also catch exceptions.
 * Every hash getter reads its id again on each call.
 */
package com.wellatro.adsdk.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.wellatro.adsdk.AdSDK;

/**
 * Device ids for ad requests, raw and hashed. An id the system does not give (no permission, no
 * SIM) is "", and so are its hashes.
 */
public class SystemUtil {

    private static TelephonyManager getTelephonyManager() {
        Context context = ContextUtil.getApplicationContext();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public static String getRealIMEI() {
        try {
            TelephonyManager tm = getTelephonyManager();
            // getDeviceId throws a SecurityException without the phone-state permission; the catch
            // turns that into an empty result.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImsi() {
        try {
            TelephonyManager tm = getTelephonyManager();
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId() {
        Context context = ContextUtil.getApplicationContext();
        if (context == null) {
            return "";
        }
        // Read without a catch; only a null id is mapped to empty.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private static String md5(String value) {
        // Empty input short-circuits, so an absent id never gets a digest of its own.
        return TextUtils.isEmpty(value) ? "" : EncryptUtil.getMD5_32(value);
    }

    private static String sha1(String value) {
        return TextUtils.isEmpty(value) ? "" : EncryptUtil.SHA1(value);
    }

    public static String getMd5RealImei() {
        return md5(getRealIMEI());
    }

    public static String getSha1RealImei() {
        return sha1(getRealIMEI());
    }

    /**
     * The IMEI, or the Android id where the system gives no IMEI.
     */
    public static String getMd5Imei() {
        String imei = getRealIMEI();
        // For example, with no IMEI and Android id a1b2, the result is the MD5 of a1b2.
        return md5(TextUtils.isEmpty(imei) ? getAndroidId() : imei);
    }

    public static String getMd5AndroidId() {
        return md5(getAndroidId());
    }

    public static String getSha1AndroidId() {
        return sha1(getAndroidId());
    }

    public static String getMd5Imsi() {
        return md5(getImsi());
    }

    public static String getSha1Imsi() {
        return sha1(getImsi());
    }

    public static String getMd5Oaid() {
        // The OAID comes from AdSDK and follows the same empty-stays-empty rule.
        return md5(AdSDK.getOaid());
    }

    public static String getSha1Oaid() {
        return sha1(AdSDK.getOaid());
    }
}
