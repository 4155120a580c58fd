/*
 * Reads device network facts for requests: the OS release string, the first IPv4 address found on
 * any interface, and the wlan0 MAC as colon-separated hex. Lookups that fail give an empty string.
 */
package com.wellatro.adsdk.utils;

import android.content.Context;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceUtils {

    public static String getOsVer() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The first non-loopback IPv4 address, or "".
     */
    public static String getIPAddress() {
        try {
            // Interfaces and their addresses are taken in enumeration order, and IPv6 and loopback
            // addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during enumeration is logged and falls through to the empty result.
            LogUtils.e(e.getMessage());
        }
        return "";
    }

    /**
     * The wlan0 hardware address as aa:bb:.., or "" where the system hides it.
     */
    public static String getMac(Context context) {
        try {
            NetworkInterface ni = NetworkInterface.getByName("wlan0");
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : mac) {
                // The separator goes before every byte but the first, so six bytes give five
                // colons.
                if (builder.length() > 0) {
                    builder.append(':');
                }
                // Masking turns the signed byte into 0-255, so byte -86 prints as aa.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
