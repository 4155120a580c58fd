/*
 * Reads one value from SharedPreferences and picks the typed getter from the runtime type of the
 * caller's default.
 */
package cn.zenbedex.android.shell.strings;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsReader {

    private static final String prefsName = StringDecoder.decode("", "", "");

    public static Object get(Context context, String key, Object def) {
        // This short form always reads the preferences file named by the decoded argument here.
        return get(context, StringDecoder.decode("", "", ""), key, def);
    }

    public static Object get(Context context, String name, String key, Object def) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settings = context.getSharedPreferences(name, 0);
        return getValue(settings, key, def);
    }

    /**
     * Boolean, Integer, Float, Long and String defaults each map to their own getter. For example,
     * Integer 5 calls getInt and returns 5 when the key is absent. A null default, or any other
     * type, returns null without reading.
     */
    private static Object getValue(SharedPreferences settings, String key, Object def) {
        if (def instanceof Boolean) return Boolean.valueOf(settings.getBoolean(key, (Boolean) def));
        else if (def instanceof Integer) return Integer.valueOf(settings.getInt(key, (Integer) def));
        else if (def instanceof Float) return Float.valueOf(settings.getFloat(key, (Float) def));
        else if (def instanceof Long) return Long.valueOf(settings.getLong(key, (Long) def));
        else if (def instanceof String) return settings.getString(key, (String) def);
        else return null;
    }
}
