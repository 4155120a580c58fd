/*
 * Static accessors over one private SharedPreferences file; ContextUtil must already hold the
 * application context when any of them is called. apply() writes to disk in the background, while
 * reads in this process see the new value at once.
 */
package com.wellatro.adsdk.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.adsdk.utils.ContextUtil;

/**
 * The ad server's user id and cookie for this device, kept across starts.
 */
public class GlobalAccount {
    private static final String PREF_NAME = "yd_account";
    private static final String KEY_USER_ID = "yd_userid";
    private static final String KEY_COOKIE = "cookie";

    private static SharedPreferences getPreferences() {
        return ContextUtil.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveYduserId(String userId) {
        getPreferences().edit().putString(KEY_USER_ID, userId).apply();
    }

    public static String getYduserId() {
        // Gives an empty string until a user id has been saved.
        return getPreferences().getString(KEY_USER_ID, "");
    }

    public static void saveCookie(String cookie) {
        getPreferences().edit().putString(KEY_COOKIE, cookie).apply();
    }
}
