/*
 * Captures the host app's package name at init and serves it statically; it is empty until then.
 */
package com.wellatro.adsdk.utils;

import android.content.Context;

public class PackageUtils {
    private static String sPackageName = "";

    public static void init(Context context) {
        sPackageName = context.getPackageName();
    }

    public static String getPackageName() {
        return sPackageName;
    }
}
