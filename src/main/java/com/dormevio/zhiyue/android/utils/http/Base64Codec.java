package com.dormevio.zhiyue.android.utils.http;

import android.util.Base64;

/**
 * Base64 for the Basic authorization header: one line, no wrapping.
 */
public class Base64Codec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
