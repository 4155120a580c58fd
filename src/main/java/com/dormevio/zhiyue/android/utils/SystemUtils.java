/*
 * Checks the device maker and whether another app is installed and enabled.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class SystemUtils {

    public static boolean isMiui() {
        // The manufacturer string is compared ignoring case.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * True when the package is installed and not disabled.
     */
    public static boolean isPackageEnabled(String packageName, PackageManager pm) {
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed counts the same as a disabled one.
            return false;
        }
    }
}
