/*
 * Logs errors under one tag; a null message is logged as the text null.
 */
package com.prideno.mianmi.account.shield.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "Shield";

    public static void error(String msg) {
        Log.e(TAG, msg + "");
    }
}
