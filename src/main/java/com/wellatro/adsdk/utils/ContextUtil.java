package com.wellatro.adsdk.utils;

import android.content.Context;

/**
 * Keeps the application context that AdSDK and YDAdSdk hand in at init.
 */
public class ContextUtil {
    private static Context sContext;

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
