/*
 * Turns encoded constants into text: it Base64-decodes the input, then XORs each byte with a
 * repeating key. The name argument is passed along but does not affect the output.
 */
package cn.zenbedex.android.shell.strings;

import android.util.Base64;

public class StringDecoder {

    /**
     * These fields are filled by calling decode while the class initializes.
     */
    private static final String defaultText = decode("", "", "");
    private static final String nullText = decode("", "", "");
    private static final String errorText = decode("", "", "");

    // Base64 解码后与 key 循环异或
    private static String xorDecode(String text, String key, String name) {
        byte[] keys = key.getBytes();
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        if (bytes != null) {
            byte[] results = new byte[bytes.length];

            // The key index wraps using i modulo keys.length. With a 3-byte key, byte 4 is XORed
            // with key byte 1.
            for (int i = 0; i < bytes.length; ++i) {
                results[i] = (byte) (bytes[i] ^ keys[i % keys.length]);
            }
            // Both getBytes and this String constructor use the platform default charset.
            return new String(results);
        } else {
            return decode("", "", "");
        }
    }

    public static String decode(String text, String key, String name) {
        return xorDecode(text, key, name);
    }
}
