package com.wellatro.yac.ftdevicefinger.core

import android.content.Context

/**
 * Holds the application context that the fingerprint helpers read. The host sets it with init
 * before the first FtFingerUtils or DeviceUtils call.
 */
object FtFingerApp {

    var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
