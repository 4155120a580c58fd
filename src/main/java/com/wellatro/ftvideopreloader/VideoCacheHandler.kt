/*
 * Runs on the given looper's thread and forwards download messages to the downloader's listeners.
 * Every other message goes to the base Handler.
 */
package com.wellatro.ftvideopreloader

import android.os.Handler
import android.os.Looper
import android.os.Message

class VideoCacheHandler(
    private val downloader: Downloader,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when(msg.what) {
            // download progress message
            100 -> {
                val progress = msg.obj as Downloader.DownloadProgress
                val listeners = downloader.listeners
                // A null listener list means nothing is called. Each listener gets onProgress when
                // the progress result is true, and onComplete otherwise.
                listeners?.forEach { listener ->
                    if (progress.result) {
                        listener.onProgress(progress.url, progress.progress, progress.size)
                    } else {
                        listener.onComplete()
                    }
                }
            }
            else -> {
                super.handleMessage(msg)
            }
        }
    }
}
