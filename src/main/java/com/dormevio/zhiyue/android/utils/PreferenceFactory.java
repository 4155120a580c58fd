/*
 * Provides one shared wrapper over a private SharedPreferences file, used to store and read
 * strings.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceFactory {

    private SharedPreferences prefs = null;
    public static PreferenceFactory instance = null;

    public PreferenceFactory(Context context) {
        prefs = context.getSharedPreferences("cutt_common_SharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking creates a single instance across threads. The Context from the first
     * call opens the file, and Contexts passed later are ignored.
     */
    public static PreferenceFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceFactory.class) {
                if (instance == null) {
                    instance = new PreferenceFactory(context);
                }
            }

        }
        return instance;
    }

    public boolean putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public String getString(String key, String defalut) {
        return prefs.getString(key, defalut);
    }

}
