// Stand-in for the Tencent QQ Connect SDK: its global context; the QQ SDK is never set up here, so it has no preferences (null).
package com.tencent.open.utils;

import android.content.SharedPreferences;

public class Global {

    public static SharedPreferences getSharedPreferences(String name, int mode) {
        return null;
    }
}
