/*
 * Sends collector errors to the error log, either as a type name joined to its message with no
 * separator or as a throwable's full stack trace.
 */
package cn.zenbedex.android.shell.common;

import android.util.Log;

import cn.zenbedex.android.shell.strings.LogUtil;

public class CollectorError {

    public enum TYPE {
        ERROR_SDCARD_FILE
    }

    public static void addError(TYPE type, String msg) {
        LogUtil.error(type.name() + msg);
    }

    public static void catchErr(Throwable e) {
        LogUtil.error(Log.getStackTraceString(e));
    }
}
