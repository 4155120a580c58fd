package com.wellatro.yac.ftdevicefinger.core.scrypt;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with PKCS5 padding. The AES key is the SHA-256 of the password and the IV is zero, so the
 * same password and text always give the same Base64 result.
 */
public final class AESCryptUtils {

    private static final String CHARSET = "UTF-8";
    private static final byte[] IV = new byte[16];

    private AESCryptUtils() {
    }

    private static SecretKeySpec generateKey(String password) throws GeneralSecurityException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return new SecretKeySpec(digest.digest(password.getBytes(CHARSET)), "AES");
    }

    public static String encrypt(String password, String message) throws UnsupportedEncodingException, GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, generateKey(password), new IvParameterSpec(IV));
        return Base64.encodeToString(cipher.doFinal(message.getBytes(CHARSET)), Base64.NO_WRAP);
    }

    /**
     * Text that is not this password's Base64 cipher text gives null.
     */
    public static String decrypt(String password, String base64Text) throws GeneralSecurityException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, generateKey(password), new IvParameterSpec(IV));
            return new String(cipher.doFinal(Base64.decode(base64Text, Base64.NO_WRAP)), CHARSET);
        } catch (UnsupportedEncodingException | IllegalArgumentException | javax.crypto.BadPaddingException e) {
            return null;
        }
    }
}
