package com.wellatro.adsdk.pref;

/**
 * City of the device for reports. The SDK does not locate the device, so both are empty.
 */
public class GlobalLocation {

    public static String getCityName() {
        return "";
    }

    public static String getCityCode() {
        return "";
    }
}
