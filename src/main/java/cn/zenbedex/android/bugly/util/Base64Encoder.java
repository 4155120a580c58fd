/*
 * Base64-encodes bytes as one line, with no line breaks added.
 */
package cn.zenbedex.android.bugly.util;

import android.util.Base64;

public class Base64Encoder {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
