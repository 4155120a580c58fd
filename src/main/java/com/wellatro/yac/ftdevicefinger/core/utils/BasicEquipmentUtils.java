/*
 * Reads the SIM's subscriber id and line number through TelephonyManager, and turns any exception,
 * such as a refused phone-state permission, into null.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM values from TelephonyManager. Without the phone-state permission or a SIM they are null.
 */
public final class BasicEquipmentUtils {

    private BasicEquipmentUtils() {
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String imsi(Context context) {
        try {
            // A null system service throws NullPointerException on this call, and the catch turns
            // that into null too.
            return telephony(context).getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String phoneNumber(Context context) {
        try {
            return telephony(context).getLine1Number();
        } catch (Exception e) {
            return null;
        }
    }
}
