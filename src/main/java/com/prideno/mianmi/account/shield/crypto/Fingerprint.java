/*
 * Hashes bytes with SHA-256 and returns 64 lower-case hex characters, two for each digest byte.
 */
package com.prideno.mianmi.account.shield.crypto;

import java.security.MessageDigest;

public class Fingerprint {

    // SHA-256 摘要的十六进制串
    public static String compute(byte[] data) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
