/*
 * Reports device properties for fingerprinting: the SIM state as a readable name, and build fields
 * read straight from android.os.Build.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PropSysUtils {

    /**
     * Returns null for every context.
     */
    public static String usbState(Context context) {
        return null;
    }

    public static String simState(Context context) {
        // Stays empty for any SIM state not listed below, which then falls through to the
        // "unknown" result.
        StringBuffer simState = new StringBuffer();
        // A null TelephonyManager or any exception from getSimState is swallowed, which also
        // yields "unknown".
        try {
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (telMgr.getSimState()) {
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    simState.append("UNKNOWN");
                    break;

                case TelephonyManager.SIM_STATE_ABSENT:
                    simState.append("ABSENT");
                    break;

                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    simState.append("PIN_REQUIRED");
                    break;

                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    simState.append("PUK_REQUIRED");
                    break;

                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                    simState.append("NETWORK_LOCKED");
                    break;

                case TelephonyManager.SIM_STATE_READY:
                    simState.append("READY");
                    break;
            }
            if (!TextUtils.isEmpty(simState.toString())) {
                return simState.toString();
            }
        } catch (Exception e) {
        }
        return "unknown";
    }

    /**
     * Build fields are static values set when the class loads, so each of these accessors returns
     * the same string on every call.
     */
    public static String display() {
        return Build.DISPLAY;
    }

    public static String tags() {
        return Build.TAGS;
    }

    public static String host() {
        return Build.HOST;
    }

    public static String board() {
        return Build.BOARD;
    }

    public static String manufacturer() {
        return Build.MANUFACTURER;
    }
}
