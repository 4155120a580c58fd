// Stand-in for the Qiniu RTC SDK: a hash code from a seed and a value.
package com.qiniu.droid.rtc.util;

public class HashUtils {

    public static int hash(int seed, String value) {
        return seed * 31 + (value == null ? 0 : value.hashCode());
    }
}
