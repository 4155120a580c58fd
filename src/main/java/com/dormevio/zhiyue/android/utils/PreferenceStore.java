/*
 * Wraps one private SharedPreferences file, named by the caller. It has typed getters, and setters
 * that each open their own editor and commit at once.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private SharedPreferences prefs;

    /**
     * Stores built with the same xmlName read and write the same underlying file.
     */
    public PreferenceStore(Context context, String xmlName) {
        prefs = context.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
    }

    public boolean putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit blocks until the value is written and returns false if the write failed, so
        // callers can check each change.
        return editor.commit();
    }

    public boolean removeKey(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        return editor.commit();
    }

    public boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public boolean putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public String getString(String key, String defalut) {
        // Getters return the given default when the key is absent. Reading a key that was stored
        // under another type throws ClassCastException.
        return prefs.getString(key, defalut);
    }

    public boolean getBoolean(String key, boolean defalutValue) {
        return prefs.getBoolean(key, defalutValue);
    }

    public int getInt(String key, int defalutValue) {
        return prefs.getInt(key, defalutValue);
    }

    public long getLong(String key, long defalutValue) {
        return prefs.getLong(key, defalutValue);
    }

    /**
     * Has the same effect as removeKey.
     */
    public boolean remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        return editor.commit();
    }
}
