package com.wellatro.yac.ftvideoclip.utils

import android.util.Log

/**
 * Logging of the video clip screens, off until FtVideoClip.showLog(true).
 */
class LogUtil {

    companion object {
        var showLog = false

        fun d(tag: String, msg: String = "") {
            if (showLog) Log.d(tag, msg)
        }

        fun e(tag: String, msg: String = "") {
            if (showLog) Log.e(tag, msg)
        }
    }
}
