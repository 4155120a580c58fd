package com.wellatro.yac.ftvideoclip.videoedit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.wellatro.yac.ftvideoclip.CameraContext.INSTANCE as CameraContext
import com.wellatro.yac.ftvideoclip.listener.VideoClipListener
import java.io.File

/**
 * Opens EditMainActivity for a video: one picked by the host (a Uri) or one merged from the
 * template scenes (a path).
 */
class YDVideoEditManager private constructor() {

    private var context: Context? = null

    companion object {
        private val editManager: YDVideoEditManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            YDVideoEditManager()
        }

        fun getInstance(): YDVideoEditManager = editManager
    }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * The listener receives the result. A content Uri is first copied into the temporary dir; a
     * Uri that can't be read reports onFail.
     */
    fun startVideoEdit(activity: Activity, videoUri: Uri, videoClipListener: VideoClipListener) {
        CameraContext.videoClipListener = videoClipListener
        val path = getVideoPath(activity, videoUri)
        if (path == null) {
            videoClipListener.onFail()
            return
        }
        startVideoEdit(activity, path, false)
    }

    fun startVideoEdit(context: Context, videoPath: String, fromScenes: Boolean) {
        val intent = Intent(context, EditMainActivity::class.java)
        intent.putExtra("video_path", videoPath)
        intent.putExtra("from_scenes", fromScenes)
        context.startActivity(intent)
    }

    private fun getVideoPath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") {
            return uri.path
        }
        return try {
            val dir = File(CameraContext.videoTemporaryDir)
            dir.mkdirs()
            val file = File(dir, "videosrc" + System.currentTimeMillis() + ".mp4")
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
