/*
 * Returns a persistent device fingerprint, caching it in static fields and keeping an
 * AES-encrypted copy both in the "FtDeviceFinger" SharedPreferences file and in an IFingerStorage
 * chosen once when the class loads. getDeviceFinger tries, in order, the cached value (only once
 * the "external_synced" flag is set), the storage copy, the preferences copy and finally a newly
 * generated value. Every read path goes through decryptDeviceId, which turns the shared encryptId
 * into deviceFinger. When a step succeeds, the storage's check method is given the encrypted
 * value.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.wellatro.yac.ftdevicefinger.core.FtFingerApp;
import com.wellatro.yac.ftdevicefinger.core.scrypt.AESCryptUtils;
import com.wellatro.yac.ftdevicefinger.core.storage.AndroidQFingerStorage;
import com.wellatro.yac.ftdevicefinger.core.storage.FingerStorage;
import com.wellatro.yac.ftdevicefinger.core.storage.IFingerStorage;
import com.wellatro.yac.ftdevicefinger.core.utils.androidq.AndroidQStorageUtils;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class FtFingerUtils {

    public static final FtFingerUtils INSTANCE = new FtFingerUtils();
    private FtFingerUtils() {
    }

    private static String deviceFinger;
    private static String encryptId;


    /**
     * Read once, when the class initialises; check calls below pass it through requireNonNull,
     * which throws NullPointerException if it was null then.
     */
    private static final Context context = FtFingerApp.INSTANCE.getContext();

    static IFingerStorage fingerStorage;

    static {
        // On API 29 and above, AndroidQFingerStorage is used when AndroidQStorageUtils reports no
        // external storage; every other case uses FingerStorage.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q
                && !AndroidQStorageUtils.INSTANCE.hasExternal()) {
            fingerStorage=new AndroidQFingerStorage();
        }else {
            fingerStorage=new FingerStorage();
        }
    }



    /**
     * 获取设备指纹id
     */
    public String getDeviceFinger() throws UnsupportedEncodingException, GeneralSecurityException {

        // 1. 已同步且内存中已有，直接返回
        boolean isSynced=getBoolean("external_synced",false);
        // Both the flag and the cached value are needed; after a process restart the static field
        // is empty, so even a synced install goes on to the preferences copy.
        if(isSynced && !TextUtils.isEmpty(deviceFinger)) {
            if(fingerStorage!=null)
                fingerStorage.check(Objects.requireNonNull(context),Objects.requireNonNull(encryptId));
            return deviceFinger;
        }else {
            // 2. app中读取不成功，从外部文件里读取
            if(!isSynced) {
                // The storage copy is read only while the flag is unset; a null context leaves
                // encryptId null, so decryptDeviceId fails and the preferences copy is tried.
                encryptId=(context==null || fingerStorage==null)?null:fingerStorage.readEncryptId(context);
                if(decryptDeviceId()) {
                    // 同步到APP，并校验存储
                    commitBoolean("external_synced",true);
                    // Mirrors the storage copy into preferences, so that later reads after a
                    // restart can skip the storage.
                    if(encryptId!=null)
                        commitString("device_finger", encryptId);
                    if(fingerStorage!=null)
                        fingerStorage.check(Objects.requireNonNull(context),Objects.requireNonNull(encryptId));
                    return deviceFinger;
                }
            }
            // 3. 外部文件读取失败，从SP中读取
            encryptId=getString("device_finger", "");
            LogUtilKt.getFtLog().print("----->share:"+encryptId);
            // An empty preferences value makes decryptDeviceId return false without decrypting.
            if(decryptDeviceId()) {
                if(fingerStorage!=null)
                    fingerStorage.check(Objects.requireNonNull(context),Objects.requireNonNull(encryptId));
                return deviceFinger;
            }
            // No copy could be decrypted, so a new fingerprint is made and stored.
            saveDeviceFinger();

            return deviceFinger;
        }
    }

    private void saveDeviceFinger() throws UnsupportedEncodingException, GeneralSecurityException {
        // Keeps an existing cached value instead of generating a second one.
        if(!TextUtils.isEmpty(deviceFinger))
            return;
        deviceFinger = DeviceUtils.INSTANCE.getDeviceFinger();
        // Encrypted with a fixed key string; the preferences copy is written at once, while the
        // storage copy is written on a background thread. Because the flag stays unset here, the
        // next call reads the storage again and sets the flag once that write has landed.
        encryptId=AESCryptUtils.encrypt("AES_KEY_PLACEHOLDER", deviceFinger);
        final String savedId = encryptId;
        if(savedId!=null) {
            commitString("device_finger",savedId);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(context!=null && fingerStorage!=null )
                        fingerStorage.saveEncryptId(context,savedId);

                }
            }).start();
        }
    }
    private boolean decryptDeviceId() throws GeneralSecurityException {
        if(TextUtils.isEmpty(encryptId))
            return false;
        LogUtilKt.getFtLog().d("---->","decryptDeviceId: "+encryptId);
        // The same fixed key as saveDeviceFinger; an empty result counts as failure.
        deviceFinger = AESCryptUtils.decrypt("AES_KEY_PLACEHOLDER", encryptId);
        return !TextUtils.isEmpty(deviceFinger);
    }


    /**
     * Every preferences helper uses the private "FtDeviceFinger" file, so the flag and the
     * encrypted value live together.
     */
    private void commitString(String spKey,String data) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SharedPreferenceUtil.getInstance().putString(context,"FtDeviceFinger",Context.MODE_PRIVATE,spKey,data);
    }

    private String getString(String spKey,String defaultStr){
        return SharedPreferenceUtil.getInstance().getString(context,"FtDeviceFinger",Context.MODE_PRIVATE,spKey,defaultStr);
    }

    private void commitBoolean(String spKey,boolean value){
        SharedPreferenceUtil.getInstance().putBoolean(context,"FtDeviceFinger",Context.MODE_PRIVATE,spKey,value);
    }
    private boolean getBoolean(String spKey,boolean defaultBool){
        return SharedPreferenceUtil.getInstance().getBoolean(context,"FtDeviceFinger",Context.MODE_PRIVATE,spKey,defaultBool);
    }



}
