package com.brarolia.library.protocol;

import android.util.Log;

import com.brarolia.library.http.convert.ByteUtil;

/**
 * Logs a byte array as hex under the protocol's tag.
 */
public class HexLogger {
    public static void log(String title, byte[] bytes) {
        Log.i("SunLock", title + (bytes == null ? "null" : ByteUtil.toHexString(bytes)));
    }
}
