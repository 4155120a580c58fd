/*
 * Helpers that gather request values: the signing certificate's MD5, a device string, the
 * per-request key encrypted with the stored client secret, an MD5 signature of content, and a
 * network state code. That code tells the caller whether it must first request the cellular
 * network. Every digest is returned as lower-case hex.
 */
package com.prideno.mianmi.account.shield.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.prideno.mianmi.account.shield.crypto.CipherUtil;

import java.net.URLEncoder;
import java.security.MessageDigest;

public class AppUtil {

    // 应用签名证书的 MD5
    public static String getSignature(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed; a missing package or any other failure gives
            // null.
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            return md5(info.signatures[0].toByteArray());
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDeviceInfo(Context context) {
        // Concatenates brand, model, OS release and the Android ID with no separators; a null ID
        // appends the text null.
        return Build.BRAND + Build.MODEL + Build.VERSION.RELEASE + DeviceUtil.getDeviceId(context);
    }

    // 用 client_secret 加密本次请求的密钥，结果做 URL 编码
    public static String encryptKey(String key) throws Exception {
        // ClientInfo.init must run first, because the client secret is the encryption key here.
        // URL encoding escapes the Base64 characters +, / and = for use in a query.
        return URLEncoder.encode(CipherUtil.encrypt(key, ClientInfo.getClientSecret()), "utf-8");
    }

    public static String sign(String content) throws Exception {
        return md5(content.getBytes("UTF-8"));
    }

    /**
     * 网络状态：0 数据网络在用，1 WiFi 在用且数据网络已开启（需切换到数据网络），2 数据网络未开启
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // State 0 needs a connected mobile network as the active one. State 1 is any other
        // connected network while mobile data is switched on, such as WiFi with data enabled.
        // Everything else, including no connection at all, is 2.
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (info != null && info.isConnected() && telephony != null && telephony.isDataEnabled()) {
            return 1;
        }
        return 2;
    }

    private static String md5(byte[] data) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
