package com.dormevio.zhiyue.android.utils;

/**
 * App-wide switches. DEBUG is off in the release build; the easter egg in the settings toggles it at run time.
 */
public class AppConfig {
    public static boolean DEBUG = false;
}
