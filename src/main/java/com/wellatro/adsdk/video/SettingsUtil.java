/*
 * Reads and writes booleans and longs in one private SharedPreferences file of the application
 * context. Writes use apply, so they return before the value reaches disk, while later reads in
 * the same process already see it.
 */
package com.wellatro.adsdk.video;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.adsdk.utils.ContextUtil;

/**
 * The video module's settings file.
 */
public class SettingsUtil {
    private static final String PREF_NAME = "yd_video_settings";

    private static SharedPreferences getPreferences() {
        return ContextUtil.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean readBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void writeBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as 0, the same as a stored 0.
     */
    public static long readLong(String key) {
        return getPreferences().getLong(key, 0);
    }

    public static void writeLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static void removeLong(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
