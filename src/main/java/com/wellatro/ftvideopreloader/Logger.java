/*
 * Thin wrapper over android.util.Log for error, info and debug messages; each method drops the
 * message when the static showLog flag is false. The flag starts true and is shared by all
 * callers, so VideoPreloader's setShowLog(false) silences all logging here.
 */
package com.wellatro.ftvideopreloader;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class Logger {
    private static boolean showLog = true;
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final boolean getShowLog() {
            return Logger.showLog;
        }

        public final void setShowLog(boolean isShow) {
            Logger.showLog = isShow;
        }

        /**
         * Both arguments must be non-null; the null checks run even when logging is off.
         */
        public final void logError(String tag, String msg) {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            if (!getShowLog()) return;
            Log.e(tag, msg);
        }

        public final void logInfo(String tag, String msg) {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            if (!getShowLog()) return;
            Log.i(tag, msg);
        }

        public final void logDebug(String tag, String msg) {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            if (!getShowLog()) return;
            Log.d(tag, msg);
        }
    }
}
