/*
 * Runs a screen for recording a video one slice per scene of a SceneConfig, in scene order. Each
 * finished slice is added to videoList and shown as a thumbnail in the progress view. The record
 * button moves currentStatus between stop, start and pause, but a take does not end on a tap:
 * timerHandler ends it once the scene's duration has been recorded, with paused time added back.
 * The camera is opened in onResume, either at once or through the surface listener when the
 * TextureView becomes ready, and it is released in onPause. When every scene is filled, or a
 * retake is done, the slice list is handed to PreviewActivity.
 */
package com.wellatro.yac.ftvideoclip.ui.camera

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.wellatro.yac.ftvideoclip.CameraContext.INSTANCE as CameraContext
import com.wellatro.yac.ftvideoclip.R
import com.wellatro.yac.ftvideoclip.camera.CameraCompat.INSTANCE as CameraCompat
import com.wellatro.yac.ftvideoclip.template.ScreenState
import com.wellatro.yac.ftvideoclip.template.SceneConfig
import com.wellatro.yac.ftvideoclip.ui.video.PreviewActivity
import com.wellatro.yac.ftvideoclip.utils.FileUtil
import com.wellatro.yac.ftvideoclip.utils.ResourceUtils.INSTANCE as ResourceUtils
import com.wellatro.yac.ftvideoclip.utils.setTopRes
import com.wellatro.yac.ftvideoclip.widget.AutoFitTextureView
import com.wellatro.yac.ftvideoclip.widget.RecordProgressView
import com.wellatro.yac.ftvideoclip.widget.listener.OnOneOffClickListener
import java.io.File
import java.io.Serializable

/**
 * The fragment's lifecycle methods are wrapped in tracing and session hooks from the imported
 * instrumentation library. Each hook pair brackets the matching super call and does not change the
 * fragment's behaviour.
 */
@NBSInstrumented
class CameraFragment : Fragment() {

    companion object {
        private const val SCENE_CONFIG = "scene_config"
        private const val FRAGMENT_DIALOG: String = "FRAGMENT_DIALOG"
        /**
         * This is the Message.what code that timerHandler uses to end the current take.
         */
        private const val EVENT_FINISH_RECORD: Int = 100
        /**
         * These three values are the only ones currentStatus takes, and updateUi and the record
         * button switch on them.
         */
        private const val STATUS_START: Int = 1
        private const val STATUS_STOP: Int = 0
        private const val STATUS_PAUSE: Int = 2

        private const val TAG: String = "CameraFragment"

        /**
         * The config is read back with getParcelable in onCreate, so a fragment built without this
         * factory fails on the !! there.
         */
        fun newInstance(sceneConfig: SceneConfig): CameraFragment = CameraFragment().also {
            it.arguments = bundleOf(SCENE_CONFIG to sceneConfig)
        }
    }

    private lateinit var textureView: AutoFitTextureView

    private lateinit var pbLoading: ProgressBar

    private lateinit var tvFlash: TextView

    private lateinit var tvSwitchCamera: TextView

    private lateinit var ivFloatScene: ImageView

    private lateinit var ivRecordStart: ImageView

    private lateinit var ivRecordPause: ImageView

    private lateinit var flFloatDesc: FrameLayout

    private lateinit var tvFloatTitle: TextView

    private lateinit var tvFloatSubhead: TextView

    private lateinit var tvTime: TextView

    private lateinit var tvPreview: TextView

    private lateinit var tvDelete: TextView

    private lateinit var rpvProgress: RecordProgressView

    private lateinit var back: ImageView


    /**
     * This is the index of the scene to record next. In normal recording it equals the number of
     * slices already in videoList. It is set to scenes.size to mean that all scenes are filled.
     */
    internal var currentIndex = 0

    /**
     * This is the long side divided by the short side of the scene aspect, so it is never below 1.
     * For example, 9:16 gives max(0.5625, 1.777…), which is about 1.78.
     */
    internal var ratio = 0f

    internal var currentStatus = STATUS_STOP

    internal var countDownTimer: CountDownTimer? = null

    /**
     * This is the wall-clock time in milliseconds when the current take started. It is not reset
     * on pause, so the elapsed-time maths subtracts waitTimes from it.
     */
    internal var startTime = 0L

    internal var pauseTime = 0L

    internal var isRecording = false

    /**
     * This is the scene duration plus 100 ms. It is the length of recorded time after which
     * timerHandler stops the take.
     */
    internal var countDownMaxTime = 0L

    /**
     * This is the slice being retaken, or -1 when no retake has been asked for.
     */
    internal var rerecordIndex = -1

    internal var rerecordComplete = false

    private val onceTime = 1L

    /**
     * Holds how long each pause lasted during the current take. It is cleared when a take starts
     * and by resetTimeState.
     */
    internal var waitTimes = arrayListOf<Long>()
    internal var videoList = arrayListOf<VideoSlice>()

    internal var isRerecord = false
    internal var sceneConfig: SceneConfig? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        sceneConfig = arguments?.getParcelable(SCENE_CONFIG)
        sceneConfig!!.let {
            val widthRatio = it.widthRatio
            val heightRatio = it.heightRatio
            ratio = (widthRatio.toFloat() / heightRatio).coerceAtLeast(heightRatio.toFloat() / widthRatio)
        }
        CameraCompat.initCamera()
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "com.wellatro.yac.ftvideoclip.ui.camera.CameraFragment", container)
        // The layout is picked by the width-to-height quotient. A 9:16 config is below 1 and gets
        // the portrait layout, while 16:9 and 1:1 are not below 1 and get the landscape one.
        val layoutId = if (sceneConfig!!.let { it.widthRatio / it.heightRatio } < 1) {
            R.layout.fragment_camera
        } else {
            R.layout.fragment_camera_landscape
        }
        val inflate = inflater.inflate(layoutId, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.wellatro.yac.ftvideoclip.ui.camera.CameraFragment")
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        // initData runs after the views are bound and wipes the video directory. Slices left over
        // from an earlier visit are therefore never mixed into this session.
        initData()
    }

    private fun initView(view: View) {
        findView(view)
        if (sceneConfig == null) {
            flFloatDesc.visibility = View.GONE
            rpvProgress.visibility = View.GONE
            ivFloatScene.visibility = View.GONE
            return
        }
        // The flash control starts hidden in the layout and is shown only when the current camera
        // supports flash.
        if (CameraCompat.canOpenFlash()) tvFlash.visibility = View.VISIBLE
        rpvProgress.initCount(sceneConfig!!.totalCount, false)
    }

    private fun findView(view: View) = with(view) {
        textureView = findViewById(R.id.texture_view)
        back = findViewById(R.id.back)
        tvFlash = findViewById(R.id.tv_flash)
        tvSwitchCamera = findViewById(R.id.tv_switch_camera)
        ivFloatScene = findViewById(R.id.iv_float_scene)
        ivRecordStart = findViewById(R.id.iv_record_start)
        ivRecordPause = findViewById(R.id.iv_record_pause)
        flFloatDesc = findViewById(R.id.fl_float_desc)
        tvFloatTitle = findViewById(R.id.tv_float_title)
        tvFloatSubhead = findViewById(R.id.tv_float_subhead)
        tvTime = findViewById(R.id.tv_time)
        tvPreview = findViewById(R.id.tv_preview)
        tvDelete = findViewById(R.id.tv_delete)
        rpvProgress = findViewById(R.id.rpv_progress)
        pbLoading = findViewById(R.id.pb_loading)

    }

    /**
     * Resets the timer text and highlights the given slot in the progress view, then fills the
     * caption, subtitle and indicator image from that scene. Empty texts and a null indicator hide
     * their views instead of showing blanks. An index past the last scene, such as after all
     * slices are recorded, just clears both texts.
     */
    internal fun updateFloatDesc(index: Int) {
        tvTime.text = "00:00"
        rpvProgress.setSelected(index)
        sceneConfig ?: return
        if (index >= sceneConfig!!.scenes.size) {
            tvFloatTitle.text = ""
            tvFloatSubhead.text = ""
            return
        }
        val sceneConfigItem = sceneConfig!!.scenes[index]
        if (sceneConfigItem.title.isNullOrEmpty()) {
            tvFloatTitle.visibility = View.GONE
        } else {
            tvFloatTitle.visibility = View.VISIBLE
            tvFloatTitle.text = sceneConfigItem.title
        }
        if (sceneConfigItem.subhead.isNullOrEmpty()) {
            tvFloatSubhead.visibility = View.GONE
        } else {
            tvFloatSubhead.visibility = View.VISIBLE
            tvFloatSubhead.text = sceneConfigItem.subhead
        }
        if (sceneConfigItem.indicator == null) {
            ivFloatScene.visibility = View.GONE
        } else {
            ivFloatScene.visibility = View.VISIBLE
            context?.let {
                sceneConfigItem.indicator?.let { indicator ->
                    ResourceUtils.setImageResource(it, indicator, ivFloatScene, null)
                }
            }
        }
        // The delete button is only forced hidden here, at the first scene. Showing it is left to
        // showFloat.
        if (index == 0) {
            tvDelete.visibility = View.GONE
        }
    }

    /**
     * When the TextureView gets its surface, this opens the camera at the view's size. It then
     * rotates the preview through a transform matrix for the current display rotation and starts
     * the preview. If the camera fails to open, the activity is closed.
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {
           CameraCompat.openCamera(textureView.width, textureView.height, ratio) { _, _, isScuccess ->
               if (!isScuccess) {
                   showToast("摄像头打开失败")
                   activity?.finish()
                   return@openCamera
               }
               // The callback can arrive after the fragment is detached. Without an activity there
               // is no display rotation to read, so the work stops here.
               activity ?: return@openCamera
               val rotation = activity!!.windowManager.defaultDisplay.rotation
               val matrix = Matrix()
               CameraCompat.configureTransform(i, i1, rotation, matrix)
               textureView.setTransform(matrix)
               val surfaceTexture = textureView.surfaceTexture
               CameraCompat.startPreview(surfaceTexture)
               updateFloatDesc(currentIndex)
           }
        }

        // The transform is recalculated for the new size so that the preview keeps the right
        // orientation and scale.
        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {
            activity ?: return
            val rotation = activity!!.windowManager.defaultDisplay.rotation
            val matrix = Matrix()
            CameraCompat.configureTransform(i, i1, rotation, matrix)
            textureView.setTransform(matrix)
        }

        // Returning true tells the TextureView that it may release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        }
    }

    private fun initListener() {
        // Switching cameras may change whether flash is available, so the flash control is faded
        // to match. Its icon is reset to the off state.
        tvSwitchCamera.setOnClickListener {
            CameraCompat.switchCamera()
            if (CameraCompat.canOpenFlash()) tvFlash.visibility = View.VISIBLE
            tvFlash.transitionView(CameraCompat.canOpenFlash())
            tvFlash.setTopRes(resources.getDrawable(R.drawable.flash_off))
        }

        back.setOnClickListener {
            // When a retake has been started but not finished, backing out asks for confirmation.
            // On confirm, the slot's thumbnail is restored from the old slice, which is still in
            // videoList because only a finished retake replaces it. currentIndex equals
            // rerecordIndex here, and the screen then returns to preview with the list unchanged.
            if (isRerecord && !rerecordComplete) {
                ConfirmDialog
                        .newInstance("确定放弃本片段重拍？")
                        .setOnClickListener { isConfirm ->
                            if (isConfirm) {
                                rpvProgress.updateThumbnail(rerecordIndex, videoList[currentIndex].videoList[0])
                                currentIndex = videoList.size
                                gotoPreview()
                            }
                        }
                        .show(childFragmentManager, FRAGMENT_DIALOG)
                return@setOnClickListener
            }
            // A take in progress or paused would be lost, so backing out needs confirmation, which
            // also deletes every temp file. Otherwise the activity just closes.
            if (isRecording || currentStatus == STATUS_PAUSE) {
                showTipDialog()
            } else {
                activity?.finish()
            }
        }
        tvFlash.setOnClickListener {
            CameraCompat.switchFlash()
            if (CameraCompat.isFlashOpen()) {
                tvFlash.setTopRes(resources.getDrawable(R.drawable.flash_icon))
            } else {
                tvFlash.setTopRes(resources.getDrawable(R.drawable.flash_off))
            }
        }

        // Both prompts lead to the same action, which removes the most recent slice at
        // currentIndex - 1 and steps currentIndex back by one.
        tvDelete.setOnClickListener {
            val deletePage = if (currentIndex == sceneConfig!!.totalCount) {
                "是否删除当前片段?"
            } else {
                "是否删除上一片段?"
            }
            ConfirmDialog
                    .newInstance(deletePage)
                    .setOnClickListener { isConfirm ->
                        if (isConfirm) deleteTempVideo(currentIndex - 1)
                    }.show(childFragmentManager, FRAGMENT_DIALOG)
        }

        ivRecordStart.setOnClickListener(object : OnOneOffClickListener() {
            override fun onSingleClick(v: View) {

                when (currentStatus) {
                    STATUS_STOP -> {
                        waitTimes.clear()
                        // A take can start only once the preview surface exists and the camera
                        // reports that it is ready to record.
                        if (!(textureView.isAvailable && CameraCompat.canStartRecord())) {
                            showToast("相机准备中，请稍后重试...")
                            return
                        }
                        // When all scenes are already recorded, a tap goes to preview instead of
                        // recording.
                        if (currentIndex >= sceneConfig!!.scenes.size) {
                            canGotoPreview()
                            return
                        }
                        val path = getOutputPath(currentIndex)
                        CameraCompat.startRecord(path) { isSuccess ->
                            if (isSuccess) {
                                hideFloat()
                                resetTimeState()
                                currentStatus = STATUS_START
                                // For example, a 5-second scene gives a 5100 ms limit. The finish
                                // message is scheduled for that time, measured from now.
                                countDownMaxTime = getCurrentDuration(currentIndex) + 100L
                                startTime = System.currentTimeMillis()
                                timerHandler.sendEmptyMessageDelayed(EVENT_FINISH_RECORD, countDownMaxTime)
                                updateUi()
                                startCountDown()
                                isRecording = true
                            } else {
                                showToast("视频录制失败....")
                            }
                        }

                    }
                    STATUS_START -> {
                        // Pausing cancels the pending finish and the countdown, and stores when
                        // the pause began. Resuming uses that time to push the finish back.
                        currentStatus = STATUS_PAUSE
                        updateUi()
                        showPauseFloat()
                        CameraCompat.pause()
                        timerHandler.removeMessages(EVENT_FINISH_RECORD)
                        countDownTimer?.cancel()
                        pauseTime = System.currentTimeMillis()
                        isRecording = false
                    }
                    STATUS_PAUSE -> {
                        currentStatus = STATUS_START
                        updateUi()
                        hideFloat()
                        CameraCompat.resume()
                        val time = System.currentTimeMillis()
                        // The new finish delay is the limit minus the time already recorded, and
                        // recorded time is now minus startTime minus all pauses. For example, with
                        // a 5100 ms limit, a start at 0, a pause at 2000 and a resume at 3000, the
                        // delay is 5100 + 1000 + 0 - 3000 = 3100. Recorded time then totals 2000 +
                        // 3100 = 5100 ms.
                        waitTimes.add(time - pauseTime)
                        val sum = waitTimes.sum()
                        val timeDelay = countDownMaxTime + sum + startTime - time
                        timerHandler.sendEmptyMessageDelayed(EVENT_FINISH_RECORD, timeDelay)
                        startCountDown()
                        isRecording = true
                    }
                }
            }
        })
    }

    /**
     * This handler runs on the main looper, so the stopRecord callback below can touch views. It
     * is the only place where a finished take is turned into a slice.
     */
    internal val timerHandler = object : android.os.Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                EVENT_FINISH_RECORD -> {
                    resetTimeState()
                    CameraCompat.stopRecord {
                        currentStatus = STATUS_STOP
                        updateUi()
                        // Only a width ratio of exactly 16 is tagged horizontal. Every other
                        // config is tagged portrait.
                        it.cameraState.screenState = if (sceneConfig?.widthRatio == 16) {
                            ScreenState.HORIZONTAL.value
                        } else {
                            ScreenState.PORTRAIT.value
                        }
                        // In normal recording the slice is appended and the index moves on. A
                        // retake replaces the slice in its slot and jumps currentIndex to
                        // scenes.size, so the check below always leads to preview.
                        if (!isRerecord) {
                            currentIndex++
                            videoList.add(it)
                        } else {
                            rerecordComplete = true
                            videoList.removeAt(currentIndex)
                            videoList.add(currentIndex, it)
                            currentIndex = sceneConfig!!.scenes.size
                        }
                        if (isRerecord) {
                            rpvProgress.updateThumbnail(rerecordIndex, it.videoList[0])
                        } else {
                            // The index was already incremented, so currentIndex - 1 is the slot
                            // of the slice just recorded.
                            rpvProgress.updateThumbnail(currentIndex - 1, it.videoList[0])
                        }
                        if (currentIndex >= sceneConfig!!.scenes.size) {
                            canGotoPreview()
                            return@stopRecord
                        }
                        // While scenes remain, the preview is restarted and the overlay shows the
                        // next scene's caption.
                        val surfaceTexture = textureView.surfaceTexture
                        CameraCompat.startPreview(surfaceTexture)
                        showFloat()
                        updateFloatDesc(currentIndex)
                    }
                }
            }
        }
    }

    /**
     * Preview is blocked while a retake has been requested but its new slice has not arrived yet.
     */
    internal fun canGotoPreview() {
        if (isRerecord && !rerecordComplete) {
            return
        }
        gotoPreview()
    }

    internal fun gotoPreview() {
        isRerecord = false
        val intent = Intent(activity, PreviewActivity::class.java)
        intent.putExtra("PREVIEW_VIDEO_LIST", videoList as Serializable?)
        // The preview screen is told the clip is horizontal only when the width ratio is 16, the
        // same test used to tag each slice.
        intent.putExtra("IS_HORIZONTAL_SCREEN", sceneConfig?.widthRatio == 16)
        startActivity(intent)
    }

    internal fun showPauseFloat() {
        flFloatDesc.visibility = View.VISIBLE
        ivFloatScene.transitionView(true)
        tvFlash.transitionView(true)
        back.transitionView(true)
        pbLoading.visibility = View.GONE
        tvSwitchCamera.visibility = if (CameraCompat.canSwitchCamera()) View.VISIBLE else View.GONE
        tvTime.visibility = View.GONE
    }

    /**
     * While recording, the overlay, delete button, progress view and controls fade out. The
     * loading bar, which shows elapsed progress, and the timer text are shown instead.
     */
    internal fun hideFloat() {
        flFloatDesc.visibility = View.GONE
        ivFloatScene.transitionView(false)
        tvDelete.visibility = View.GONE
        rpvProgress.transitionView(false)
        tvFlash.transitionView(false)
        back.transitionView(false)
        pbLoading.visibility = View.VISIBLE
        pbLoading.transitionView(true)
        tvSwitchCamera.transitionView(false)
        tvTime.visibility = View.VISIBLE
    }

    internal fun showFloat() {
        flFloatDesc.visibility = View.VISIBLE
        // There is nothing to delete before the first slice, and deleting during a retake would
        // shift the slot being replaced.
        if (currentIndex == 0 || isRerecord) {
            tvDelete.visibility = View.GONE
        } else {
            tvDelete.visibility = View.VISIBLE
        }

        rpvProgress.transitionView(true)
        rpvProgress.visibility = View.VISIBLE
        ivFloatScene.transitionView(true)
        back.transitionView(true)
        pbLoading.transitionView(false)
        tvFlash.transitionView(true)

        tvSwitchCamera.visibility = View.VISIBLE
        tvSwitchCamera.transitionView(true)
        tvTime.visibility = View.GONE
    }

    private fun addVideo(index: Int, videoSlice: VideoSlice) {
        videoList.add(index, videoSlice)
    }

    private fun removeVideo(index: Int) {
        videoList.removeAt(index)
    }

    private fun hideLoadingProgress() {
        pbLoading.visibility = View.GONE
    }

    private fun showLoadingProgress() {
        pbLoading.visibility = View.VISIBLE
    }

    /**
     * The countdown is cancelled before the pause bookkeeping is cleared. Otherwise a pending tick
     * could read a half-reset state.
     */
    internal fun resetTimeState() {
        countDownTimer?.cancel()
        pauseTime = 0L
        waitTimes.clear()
    }

    /**
     * The scene duration is given in seconds and returned in milliseconds, so 5 becomes 5000.
     * Without a config the result is 0.
     */
    internal fun getCurrentDuration(index: Int): Long {
        sceneConfig ?: return 0L
        return sceneConfig!!.scenes[index].duration * 1000L
    }


    /**
     * Deletes the slice's files from disk, removes the slice from videoList, clears its thumbnail
     * and moves currentIndex back one so that the slot is recorded again. A negative index, as
     * when currentIndex is 0, does nothing.
     */
    internal fun deleteTempVideo(index: Int) {
        if (index < 0) {
            return
        }
        for (file in videoList[index].videoList) {
            val videoFile = File(file)
            if (videoFile.exists()) {
                videoFile.delete()
            }
        }
        videoList.removeAt(index)
        rpvProgress.updateThumbnail(index, null)
        // This check runs before the decrement, so it reads the index from when all slots were
        // full.
        if (currentIndex == sceneConfig!!.totalCount) {
            tvPreview.visibility = View.GONE
        }
        currentIndex--
        updateFloatDesc(currentIndex)
    }

    /**
     * Stop and pause both show the idle record icon. Only a running take shows the other one.
     */
    internal fun updateUi() {
        when (currentStatus) {
            STATUS_STOP -> {
                transitionRecord(false)
            }
            STATUS_START -> {
                transitionRecord(true)
            }
            STATUS_PAUSE -> {
                transitionRecord(false)
            }
        }
    }

    /**
     * Cross-fades the two record icons by alpha only. isStart true fades ivRecordStart in and
     * ivRecordPause out, and false does the reverse. ivRecordStart is kept VISIBLE because it
     * carries the click listener for every state.
     */
    private fun transitionRecord(isStart: Boolean) {
        ivRecordStart.visibility = View.VISIBLE
        val startAnimator = ObjectAnimator.ofFloat(if (isStart) ivRecordStart else ivRecordPause, "alpha", 0f, 1f)
        startAnimator.duration = 300
        val pauseAnimator = ObjectAnimator.ofFloat(if (isStart) ivRecordPause else ivRecordStart, "alpha", 1f, 0f)
        pauseAnimator.duration = 300
        startAnimator.start()
        pauseAnimator.start()
    }

    /**
     * Changes only alpha over 300 ms. The view's visibility and click handling are left as they
     * are.
     */
    internal fun View.transitionView(isVisible: Boolean) {
        val animator = ObjectAnimator.ofFloat(this, "alpha", if (isVisible) 0f else 1f, if (isVisible) 1f else 0f)
        animator.duration = 300
        animator.start()
    }


    /**
     * A new timer is built with the full limit on every start and resume. Each tick works out
     * elapsed time from the wall clock minus pauses, not from millisUntilFinished. The tick
     * interval is onceTime, which is 1 ms.
     */
    internal fun startCountDown() {
        countDownTimer = object : CountDownTimer(countDownMaxTime, onceTime) {
            override fun onFinish() {
                pbLoading.progress = 100
            }

            override fun onTick(millisUntilFinished: Long) {
                // For example, 2000 ms recorded out of 5100 shows (5100 - 2000) / 1000 = 3 seconds
                // as "00:03". The progress is 2000 * 100 / 5100, which is 39.
                val timerTime = System.currentTimeMillis() - startTime - waitTimes.sum()
                val seconds = (countDownMaxTime - timerTime) / 1000
                val minute = seconds / 60
                val second = seconds % 60
                pbLoading.progress = (timerTime * 100 / countDownMaxTime).toInt()
                tvTime.text = String.format("%02d:%02d", minute, second)
            }
        }
        countDownTimer?.start()
    }

    /**
     * A normal take writes record<index>.mp4. A retake adds the current time to the name, so its
     * file differs from the slice it replaces, which can still be restored if the retake is
     * abandoned.
     */
    internal fun getOutputPath(index: Int): String {
        val name = if (isRerecord) "rerecord${System.currentTimeMillis()}-" else "record"
        return "${CameraContext.videoDir}/" + name + index + ".mp4"
    }

    internal fun showTipDialog() {
        ConfirmDialog
                .newInstance("确定要放弃本次录制么？放弃后已经录制的片段将不被保存。")
                .setOnClickListener { isConfirm ->
                    if (isConfirm) {
                        deleteAllTempFile()
                        activity?.finish()
                    }
                }.show(childFragmentManager, FRAGMENT_DIALOG)
    }

    /**
     * Removes the whole video directory, including every recorded slice.
     */
    internal fun deleteAllTempFile() {
        FileUtil.deleteDir(File(CameraContext.videoDir))
    }

    /**
     * The directory is cleared and then recreated, so getOutputPath always points into an
     * existing, empty folder.
     */
    private fun initData() {
        val file = File(CameraContext.videoDir)
        if (file.exists()) {
            deleteAllTempFile()
        }
        file.mkdirs()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.wellatro.yac.ftvideoclip.ui.camera.CameraFragment")
        super.onResume()
        // Every resume starts from the stopped state, because onPause has already ended any take.
        resetUiState()
        // Before the surface exists the listener opens the camera later. Once the surface exists,
        // the listener's available callback will not fire again, so the camera is opened here.
        if (!textureView.isAvailable) {
            textureView.surfaceTextureListener = surfaceTextureListener
            NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.wellatro.yac.ftvideoclip.ui.camera.CameraFragment")
            return
        }
        CameraCompat.openCamera(textureView.width, textureView.height, ratio) { i, i1, isScuccess ->
            if (!isScuccess) {
                showToast("相机打开失败")
                activity?.finish()
                return@openCamera
            }
            activity ?: return@openCamera
            val rotation = activity!!.windowManager.defaultDisplay.rotation
            val matrix = Matrix()
            CameraCompat.configureTransform(i, i1, rotation, matrix)
            val surfaceTexture = textureView.surfaceTexture
            CameraCompat.startPreview(surfaceTexture)
        }
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.wellatro.yac.ftvideoclip.ui.camera.CameraFragment")
    }

    private fun resetUiState() {
        currentStatus = STATUS_STOP
        updateFloatDesc(currentIndex)
        updateUi()
        showFloat()
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        // Leaving the screen cancels the pending finish and stops any take. stopRecord(null) gets
        // no callback, so that slice is never added to videoList. The camera is then released in
        // every case; onResume opens it again.
        timerHandler.removeMessages(EVENT_FINISH_RECORD)
        resetTimeState()
        super.onPause()
        // A paused or running take is stopped without a callback. Both branches set the stopped
        // state, so only one of them can run.
        if (currentStatus == STATUS_PAUSE) {
            currentStatus = STATUS_STOP
            CameraCompat.stopRecord(null)
        }
        if (currentStatus == STATUS_START) {
            currentStatus = STATUS_STOP
            CameraCompat.stopRecord(null)
        }
        CameraCompat.releaseCamera()
    }

    internal fun showToast(content: String) {
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hardware back goes through the same confirmations as the on-screen back button.
     */
    fun onBackPressed() {
        back.callOnClick()
    }

    /**
     * Enters retake mode for one slot. currentIndex points at that slot so that the next take
     * records its scene, and its thumbnail is cleared. The old slice stays in videoList until the
     * new one replaces it in timerHandler.
     */
    fun onRerecord(rerecordIndex: Int) {
        this.rerecordIndex = rerecordIndex
        currentIndex = rerecordIndex
        isRerecord = true
        rerecordComplete = false
        updateFloatDesc(currentIndex)
        rpvProgress.updateThumbnail(currentIndex, null)
        tvDelete.visibility = View.GONE
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "com.wellatro.yac.ftvideoclip.ui.camera.CameraFragment")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.wellatro.yac.ftvideoclip.ui.camera.CameraFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
