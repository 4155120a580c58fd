/*
 * Returns the Wi-Fi MAC address, but only after setPrivacyAllow(true) has been called. From API 23
 * it reads the hardware address of the wlan0 interface; below that it asks WifiManager and treats
 * DEFAULT_MAC as no value. The result is null when the address is not allowed or cannot be found.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class GetMacAddressUtil {
    /**
     * Treated as no value only in the pre-API-23 branch.
     */
    static final String DEFAULT_MAC = "10:10:10:10:10:10";

    private static boolean hasPrivacyAllow = false;

    public static void setPrivacyAllow(boolean allow) {
        hasPrivacyAllow = allow;
    }

    public static String getMacFromDevice(Context context) {
        String mac = null;
        // Until setPrivacyAllow(true) is called, returns null without touching any service or
        // interface.
        if (!hasPrivacyAllow) {
            return mac;
        }
        // On this branch an empty string means wlan0 was found with no hardware address; null
        // means it was not found or an exception occurred.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mac = getWifiMacAddressForAndroid23();
            if (!TextUtils.isEmpty(mac)) {
                return mac;
            }
        } else {
            mac = tryGetMAC((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));

            if (DEFAULT_MAC.equals(mac)) {
                mac = null;
            }
            if (!TextUtils.isEmpty(mac)) {
                return mac;
            }
        }
        return mac;
    }

    private static String tryGetMAC(WifiManager wifi) {
        if (wifi == null) {
            return null;
        }
        WifiInfo info = wifi.getConnectionInfo();
        if (info == null) {
            return null;
        }
        return info.getMacAddress();
    }

    /**
     * 从wlan0网卡读取MAC地址
     */
    private static String getWifiMacAddressForAndroid23() {
        StringBuilder builder = null;
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                builder = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits and a colon (a negative byte
                    // such as -85 prints as "AB"), and the last colon is removed below, so six
                    // bytes give a 17-character text such as "AB:01:02:03:04:05".
                    builder.append(String.format("%02X:", b));
                }

                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        } catch (Exception e) {
        }
        return null;
    }
}
