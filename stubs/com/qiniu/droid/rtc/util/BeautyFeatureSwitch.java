// Stand-in for the Qiniu RTC SDK: whether the built-in beauty engine is used; it is not here.
package com.qiniu.droid.rtc.util;

public class BeautyFeatureSwitch {

    public static boolean isBuiltInFbEnabled(boolean wanted) {
        return false;
    }
}
