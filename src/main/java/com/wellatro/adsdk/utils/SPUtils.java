/*
 * Opens the private preferences file named ydadsdk with the context passed to init and keeps that
 * handle statically.
 */
package com.wellatro.adsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's shared preferences file.
 */
public class SPUtils {
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences("ydadsdk", Context.MODE_PRIVATE);
    }
}
