/*
 * Hashes the UTF-8 bytes of a string with MD5 or SHA-1 through one shared helper and returns the
 * digest as lower-case hex.
 */
package com.wellatro.adsdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Hex digests used for request signatures, file names and hashed device ids.
 */
public class EncryptUtil {

    /**
     * 32 lower-case hex chars; "" for null input.
     */
    public static String getMD5_32(String str) {
        return digest("MD5", str);
    }

    /**
     * 40 lower-case hex chars for the 20-byte SHA-1 digest; empty for null input.
     */
    public static String SHA1(String str) {
        return digest("SHA-1", str);
    }

    private static String digest(String algorithm, String str) {
        if (str == null) {
            return "";
        }
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Two hex digits per byte, so 16 MD5 bytes give 32 chars.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // An unavailable algorithm gives an empty string.
            return "";
        }
    }
}
