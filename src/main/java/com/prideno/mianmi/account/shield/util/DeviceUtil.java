/*
 * Reads the device's Android ID from secure settings and the SIM operator code from the telephony
 * service.
 */
package com.prideno.mianmi.account.shield.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // SIM 卡运营商编号（MCC+MNC）
    public static String getDeviceIdSuffix(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null when the context offers no telephony service.
        return manager == null ? null : manager.getSimOperator();
    }
}
