/*
 * Wraps SharedPreferences reads and writes of strings and booleans behind one shared instance.
 * Each call names the preference file and mode itself. With a null context, reads return the
 * caller's default and writes do nothing.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.content.Context;

/**
 * SharedPreferences access by file name and mode. A null context reads the default and writes
 * nothing.
 */
public final class SharedPreferenceUtil {

    private static final SharedPreferenceUtil INSTANCE = new SharedPreferenceUtil();

    private SharedPreferenceUtil() {
    }

    public static SharedPreferenceUtil getInstance() {
        return INSTANCE;
    }

    public void putString(Context context, String name, int mode, String key, String value) {
        if (context != null) {
            // commit() writes synchronously on the calling thread and its boolean result is
            // dropped, so a failed write is not reported.
            context.getSharedPreferences(name, mode).edit().putString(key, value).commit();
        }
    }

    public String getString(Context context, String name, int mode, String key, String defValue) {
        return context == null ? defValue : context.getSharedPreferences(name, mode).getString(key, defValue);
    }

    public void putBoolean(Context context, String name, int mode, String key, boolean value) {
        if (context != null) {
            context.getSharedPreferences(name, mode).edit().putBoolean(key, value).commit();
        }
    }

    public boolean getBoolean(Context context, String name, int mode, String key, boolean defValue) {
        return context == null ? defValue : context.getSharedPreferences(name, mode).getBoolean(key, defValue);
    }
}
