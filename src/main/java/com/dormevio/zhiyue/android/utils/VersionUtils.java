package com.dormevio.zhiyue.android.utils;

import android.os.Build;

/**
 * The phone's system (ROM) version text, sent with the requests; "" when the system does not tell.
 */
public class VersionUtils {

    public static String getVersion() {
        return Build.DISPLAY != null ? Build.DISPLAY : "";
    }
}
