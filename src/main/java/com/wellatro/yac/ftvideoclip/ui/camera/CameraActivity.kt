/*
 * Builds a CameraFragment from the SceneConfig in the launching intent and passes later intents to
 * it. A finish request stores the "cancel" flag in CameraContext and closes the activity. A retake
 * index is handed to the fragment's onRerecord.
 */
package com.wellatro.yac.ftvideoclip.ui.camera

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.wellatro.yac.ftvideoclip.CameraContext.INSTANCE as CameraContext
import com.wellatro.yac.ftvideoclip.template.SceneConfig

/**
 * Hosts CameraFragment for the template's SceneConfig (extra "CAMERA_CONFIG"). PreviewActivity
 * comes back to it (single task) with "RERECORD_INDEX" to retake a slice, or with "FINISH" to
 * close it.
 */
class CameraActivity : AppCompatActivity() {

    private var cameraFragment: CameraFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sceneConfig = intent.getParcelableExtra<SceneConfig>("CAMERA_CONFIG")
        // Without a config there is nothing to record, so the activity closes before any fragment
        // is created.
        if (sceneConfig == null) {
            finish()
            return
        }
        val fragment = CameraFragment.newInstance(sceneConfig)
        cameraFragment = fragment
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("FINISH", false)) {
            CameraContext.isCancel = intent.getBooleanExtra("cancel", false)
            finish()
            return
        }
        // -1 marks the extra as absent; only an index of 0 or above starts a retake.
        val rerecordIndex = intent.getIntExtra("RERECORD_INDEX", -1)
        if (rerecordIndex >= 0) {
            cameraFragment?.onRerecord(rerecordIndex)
        }
    }

    override fun onBackPressed() {
        // When no fragment exists, the default back handling runs.
        cameraFragment?.onBackPressed() ?: super.onBackPressed()
    }
}
