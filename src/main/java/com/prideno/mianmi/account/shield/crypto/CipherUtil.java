/*
 * AES helpers: the key string is hashed with MD5 into a 16-byte AES-128 key, data is UTF-8 text,
 * and cipher text travels as Base64 without line breaks. decrypt needs the same key string that
 * encrypt used.
 */
package com.prideno.mianmi.account.shield.crypto;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密，密钥为字符串的 MD5；密文为 Base64
 */
public class CipherUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    // 16 位十六进制随机串，用作 traceId 和本次响应的解密密钥
    public static String generateKey() {
        // Eight random bytes, each written as two hex digits, give the 16-character string.
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), "UTF-8");
    }

    private static SecretKeySpec keySpec(String key) throws Exception {
        // An MD5 digest is always 16 bytes, so a key string of any length yields a valid 128-bit
        // AES key.
        return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8")), "AES");
    }
}
