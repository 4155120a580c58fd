package cn.zenbedex.android.shell.common;

import android.util.Log;

import cn.zenbedex.android.shell.strings.LogUtil2;

public class CollectorError {

    public enum TYPE {
        ERROR_SDCARD_FILE
    }

    public static void addError(TYPE type, String msg) {
        LogUtil2.error(type.name() + msg);
    }

    public static void catchErr(Throwable e) {
        LogUtil2.error(Log.getStackTraceString(e));
    }
}
