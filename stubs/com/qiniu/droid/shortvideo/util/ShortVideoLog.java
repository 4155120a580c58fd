// Stand-in for the Qiniu PLDroidShortVideo SDK internals: its logs, handed to android.util.Log.
package com.qiniu.droid.shortvideo.util;

import android.util.Log;

public class ShortVideoLog {
    public static final ShortVideoLog filterLog = new ShortVideoLog("Filter");

    private final String module;

    private ShortVideoLog(String module) {
        this.module = module;
    }

    public void error(String tag, String message) {
        Log.e(tag, module + ": " + message);
    }
}
