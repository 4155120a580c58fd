/*
 * Writes info and error messages to the Android log, under a tag that each call gets from
 * StringDecoder.
 */
package cn.zenbedex.android.shell.strings;

import android.util.Log;

public class LogUtil {

    private static final String logTag = StringDecoder.decode("", "", "");

    public static void info(String msg) {
        Log.i(StringDecoder.decode("", "", ""), msg);
    }

    public static void error(String msg) {
        Log.e(StringDecoder.decode("", "", ""), msg);
    }
}
