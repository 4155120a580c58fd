/*
 * Classifies the active network for requests. Each network method starts from the active
 * NetworkInfo of the context held by ContextUtil and maps it to a connection flag, a type string,
 * or a numeric code derived from that string. Without a context or connectivity service, these
 * methods answer as if offline. The operator name comes separately from the telephony service.
 */
package com.wellatro.adsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network type as the ad and report requests name it.
 */
public class NetUtil {

    @SuppressWarnings("deprecation")
    private static NetworkInfo getActiveInfo() {
        Context context = ContextUtil.getApplicationContext();
        // Null before ContextUtil has a context, which callers treat as no network.
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        NetworkInfo info = getActiveInfo();
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "2g", "3g", "4g", "unknown", or "none" without a connection.
     */
    @SuppressWarnings("deprecation")
    public static String getNetTypeString() {
        NetworkInfo info = getActiveInfo();
        // A network that exists but is not connected still counts as none.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Checked before the subtype switch, which names only cellular radio technologies; any
        // other connected type falls through to that switch.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            // Any subtype not listed, including radios newer than LTE, reads as unknown.
            default:
                return "unknown";
        }
    }

    /**
     * Connection type code of the bid request: 0 unknown, 2 wifi, 4 2g, 5 3g, 6 4g.
     */
    public static int getNetTypeInt4Caifeng() {
        // Built on the type string so both methods agree: an HSPA link gives 3g and then 5, while
        // none and unknown both give 0.
        String type = getNetTypeString();
        if ("wifi".equals(type)) {
            return 2;
        } else if ("2g".equals(type)) {
            return 4;
        } else if ("3g".equals(type)) {
            return 5;
        } else if ("4g".equals(type)) {
            return 6;
        }
        return 0;
    }

    public static String getOperatorName() {
        Context context = ContextUtil.getApplicationContext();
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        // A missing service or a null name becomes empty.
        return name == null ? "" : name;
    }
}
