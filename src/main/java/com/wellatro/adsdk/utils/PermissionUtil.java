package com.wellatro.adsdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app holds the phone-state permission that the device ids need, read at init.
 */
public class PermissionUtil {
    private static boolean sHasPhoneState;

    public static void init() {
        Context context = ContextUtil.getApplicationContext();
        sHasPhoneState = context != null && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
