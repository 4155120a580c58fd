/*
 * Turns a model string into a one-digit device code chosen by its three-letter prefix.
 */
package com.brarolia.library.keydb;

import android.text.TextUtils;

public class DeviceTypeCodes {

    /**
     * 根据型号返回设备代码
     */
    public static String getDeviceCode(String model) {
        // Null or empty input gives "", unlike an unknown prefix.
        if (TextUtils.isEmpty(model)) {
            return "";
        }
        // The prefixes are distinct and case-sensitive, so the order of the tests does not change
        // the result; "ISH..." gives "6".
        if (model.startsWith("ISD")) {
            return "0";
        }
        if (model.startsWith("ISE")) {
            return "1";
        }
        if (model.startsWith("ISH")) {
            return "6";
        }
        if (model.startsWith("ISP")) {
            return "2";
        }
        if (model.startsWith("ISB")) {
            return "3";
        }
        if (model.startsWith("ISL")) {
            return "4";
        }
        if (model.startsWith("ISC")) {
            return "5";
        }
        if (model.startsWith("ISM")) {
            return "7";
        }
        if (model.startsWith("ISR")) {
            return "8";
        }
        if (model.startsWith("ISG")) {
            return "9";
        }
        // Unmatched models share code "0" with the ISD prefix.
        return "0";
    }
}
