/*
 * Drives one camera through the Camera2 API and a MediaRecorder: it shows a preview on a caller's
 * SurfaceTexture and records MPEG-4 video with audio into a file. initCamera finds the front and
 * back camera ids and sets up a main-thread handler. openCamera picks the preview and video sizes
 * and opens the device on a background HandlerThread, and stateCallback reports the preview size
 * back through initParam. startPreview builds a session with only the preview surface, while
 * startRecord builds one with the preview and recorder surfaces and starts the recorder through a
 * main-thread message. A one-permit semaphore makes closing wait for an open in progress, and the
 * calls must run in this order: initCamera, openCamera, startPreview after the open succeeds,
 * startRecord and stopRecord, and releaseCamera last.
 */
package com.wellatro.yac.ftvideoclip.camera

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface

import com.wellatro.yac.ftvideoclip.CameraContext.INSTANCE as CameraContext
import com.wellatro.yac.ftvideoclip.template.CarmeraState
import com.wellatro.yac.ftvideoclip.template.FacingState
import com.wellatro.yac.ftvideoclip.ui.camera.VideoSlice
import com.wellatro.yac.ftvideoclip.utils.LogUtil

import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Each instance holds at most one open device, one capture session and one recorder at a time, all
 * replaced on a camera switch or reopen.
 */
class NewCamera constructor() : ICamera {

    /**
     * Assigned only in initCamera; every other method reads it, so initCamera must run first.
     */
    private lateinit var manager: CameraManager
    /**
     * Set in onOpened and cleared on disconnect, error, closeCamera and releaseCamera;
     * canStartRecord reports whether it is set.
     */
    private var cameraDevice: CameraDevice? = null
    /**
     * Holds either the preview-only session or the preview-plus-recorder session;
     * closePreviewSession drops it before a new one is built.
     */
    private var captureSession: CameraCaptureSession? = null
    /**
     * Filled by updateZoomRange on each successful open; while it is null no crop region is put on
     * requests.
     */
    private var cameraCharacteristics: CameraCharacteristics? = null
    /**
     * Every camera id found at initCamera; canSwitchCamera needs more than one.
     */
    private lateinit var cameraList: Array<String>
    /**
     * Rebuilt by startPreview and startRecord; updatePreview and the request-based flash path
     * resend it, so one of those two must have run first.
     */
    private lateinit var previewRequestBuilder: CaptureRequest.Builder
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null

    //用于修复预览的变形
    private lateinit var previewSize: Size
    /**
     * Chosen only when a size is still unset, so in practice the first open fixes it for later
     * opens and camera switches.
     */
    private lateinit var videoSize: Size
    /**
     * Read on each open; setUpMediaRecorder uses it to pick the orientation table.
     */
    private var sensorOrientation = 0
    /**
     * A Surface.ROTATION_* value stored by configureTransform and used as the key into the
     * orientation tables.
     */
    private var displayRotation = 0

    /**
     * Target width-to-height ratio for the recorded video, used by chooseVideoSize.
     */
    private var ratio = 0f

    /**
     * Output file of the current take; stopRecord reads it with !! and then clears it.
     */
    private var path: String? = null

    /**
     * The surface from the last startPreview; startRecord reuses it, so a preview must exist
     * before recording.
     */
    private var texture: SurfaceTexture? = null

    /**
     * A new recorder is made on each openCamera, prepared in setUpMediaRecorder and started on the
     * main thread once the recording session is configured.
     */
    private var mediaRecorder: MediaRecorder? = null

    /**
     * Set from the main-thread start message and cleared in stopRecord; while true, camera
     * switching is refused.
     */
    private var isRecording = false

    /**
     * One permit shared by opening and closing, so open and close never overlap.
     */
    private val cameraOpenCloseLock = Semaphore(1)

    /**
     * Called with (width, height, success): the chosen preview size on success, or a best-known
     * size with false on failure.
     */
    private var initParam: ((Int, Int, Boolean) -> Unit)? = null

    private var flashOpen = false

    /**
     * Starts true and, once the torch callback reports any id unavailable, stays false for this
     * instance; switchFlash then uses FLASH_MODE on the preview request instead of the system
     * torch.
     */
    private var canUseTorchMode = true

    private var mainHandler: Handler? = null

    private var startRecordListener: ((Boolean) -> Unit)? = null

    private var isPause = false

    //前置摄像头的ID
    private var facingFront = ""
    //后置摄像头的ID
    private var facingBack = ""
    /**
     * Id of the camera that openCamera opens; switchCamera flips it between facingBack and
     * facingFront.
     */
    private var currentFacing = ""

    /**
     * Never changed here, so getCurrentRect divides by 1.0 and its crop covers the full active
     * array.
     */
    private var minZoom = 1.0f
    /**
     * Comes from the camera's maximum digital zoom; the crop region is set only when it exceeds
     * minZoom.
     */
    private var maxZoom = 1.0f

    override fun initCamera() {
        manager = CameraContext.getSystemService(Context.CAMERA_SERVICE, CameraManager::class.java)
        cameraList = manager.cameraIdList

        // The last front-facing id seen wins, while only the first qualifying back-facing id is
        // kept.
        cameraList.forEach {
            val cameraCharacteristics = manager.getCameraCharacteristics(it)
            val facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
            when (facing) {
                CameraCharacteristics.LENS_FACING_FRONT -> facingFront = it
                CameraCharacteristics.LENS_FACING_BACK -> {
                    //若是并发定制安卓9.0（包含9.0）以上的手机把多摄像头的2带问题修复
                    if (facingBack.isEmpty()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // A back camera listing two or more physical ids is skipped; if every
                            // back camera is like that, facingBack stays unset and the front
                            // camera becomes the default.
                            if (cameraCharacteristics.physicalCameraIds.size < 2) {
                                facingBack = it
                            }
                        } else {
                            facingBack = it
                        }
                    }

                }
            }
        }
        currentFacing = if (facingBack.isNotEmpty()) {
            //有后置摄像头时默认使用后置摄像头
            facingBack
        } else {
            facingFront
        }

        // Start messages from the background session callback land here, so the listener,
        // isRecording and MediaRecorder.start all run on the main thread.
        mainHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    EVENT_START_RECORD -> {
                        isRecording = msg.obj as Boolean
                        startRecordListener?.let {
                            it.invoke(msg.obj as Boolean)
                        }
                        // true starts the prepared recorder; false returns it to idle so
                        // setUpMediaRecorder can configure it again.
                        if (isRecording) mediaRecorder?.start() else mediaRecorder?.reset()
                    }
                }
            }
        }
        // A null handler means the torch callbacks run on the looper of the thread calling
        // initCamera.
        manager.registerTorchCallback(torchCallback, null)
    }

    override fun openCamera(
        previewWidth: Int?,
        previewHeight: Int?,
        ratio: Float,
        initParam: ((Int, Int, Boolean) -> Unit)?
    ) {
        // Tracks whether this call holds the permit, so the catch releases only a permit it took.
        var locked = false
        try {
            this.ratio = ratio
            // Starts a fresh background thread on every open; switchCamera stops the old one
            // before calling back in.
            startBackgroundThread()
            // This permit is released by stateCallback (onOpened, onDisconnected or onError), or
            // in the catch below when opening fails before the open request is accepted.
            // closeCamera and releaseCamera block on it, so they wait for an open in progress.
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            locked = true
            // Sizes and sensor orientation come from the camera about to be opened, so they follow
            // camera switches.
            val characteristics = manager.getCameraCharacteristics(currentFacing)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?: throw RuntimeException("Cannot get available preview/video sizes")
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            LogUtil.e("NewCamera", "openCamera: sensorOrientation $sensorOrientation")
            //只在尺寸尚未确定时选择videoSize

            if (!this::previewSize.isInitialized || !this::videoSize.isInitialized) {
                val sources = map.getOutputSizes(MediaRecorder::class.java)
                videoSize = chooseVideoSize(sources)
            }

            val previewSizes = map.getOutputSizes(SurfaceTexture::class.java)


            // The preview size is chosen again on every open; a null width or height throws at !!,
            // and the catch reports failure.
            previewSize = chooseOptimalSize(
                previewSizes,
                previewWidth!!,
                previewHeight!!
            )

            this.initParam = initParam
            // A new recorder for this open; setUpMediaRecorder configures it only when recording
            // starts.
            mediaRecorder = MediaRecorder()
            // stateCallback runs on backgroundHandler, so closeCamera and releaseCamera on the main
            // thread can wait for it.
            manager.openCamera(currentFacing, stateCallback, backgroundHandler)
        } catch (e: Exception) {
            LogUtil.e("NewCamera", e.message ?: "相机打开失败")
            if (locked) cameraOpenCloseLock.release()
            // previewSize is only set after the size lookups succeed, so earlier failures fall
            // back to the requested size, or 0 for a null argument.
            if (this::previewSize.isInitialized) {
                initParam?.invoke(previewSize.width, previewSize.height, false)
            } else {
                initParam?.invoke(previewWidth ?: 0, previewHeight ?: 0, false)
            }
        }

    }

    private fun updateZoomRange() {
        cameraCharacteristics = manager.getCameraCharacteristics(currentFacing)
        // Without a max-zoom entry the value falls back to minZoom, which turns off the crop in
        // setUpCaptureRequestBuilder.
        maxZoom = cameraCharacteristics
            ?.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: minZoom
    }

    /**
     * Only the unavailable event changes state; torch changes are not tracked, so flashOpen is the
     * class's own record of the torch.
     */
    private val torchCallback = object : CameraManager.TorchCallback() {
        override fun onTorchModeUnavailable(cameraId: String) {
            canUseTorchMode = false
        }

        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
        }
    }

    /**
     * Returns the first size whose width is within 2 px of (height * ratio) truncated, with height
     * between 540 and 1080. For ratio 16/9, 1920x1080 gives 1920 - 1920 = 0 and is taken. With no
     * match, the last entry is used.
     */
    private fun chooseVideoSize(choices: Array<Size>): Size {
        choices.forEach {
            LogUtil.d("NewCamera", "chooseVideoSize: width:${it.width},height:${it.height}")
            // The first match in the camera's list order wins, so the list order decides between,
            // say, 1920x1080 and 960x540 for ratio 16/9.
            if (abs(it.width - (it.height * ratio).toInt()) < 2
                && it.height <= 1080 && it.height >= 540
            ) {
                return it
            }
        }
        return choices[choices.size - 1]
    }

    /**
     * Returns a preview size for a view of width by height, pairing each size's width with the
     * longer view side and its height with the shorter one.
     */
    private fun chooseOptimalSize(
        choices: Array<Size>,
        width: Int,
        height: Int
    ): Size {
        //根据宽高比去过滤，选中能使用的分辨率
        val aspectRatio = (width / height.toFloat()).coerceAtLeast(
            height / width.toFloat()
        )
        //摄像头长宽哪个是大的
        val bigSide = Math.max(width, height)
        val smallSide = Math.min(width, height)
        var finalChoice = choices.filter {
            // Example: a 1080x2340 view gives aspectRatio 2340/1080 ≈ 2.1667, bigSide 2340 and
            // smallSide 1080; a 2340x1080 size gives 2340/2.1667 = 1080, so ta is true.
            val ta = abs(((it.width / aspectRatio)).toInt() - it.height) < 2
            val tb = abs(it.width - bigSide) < 10 && abs(it.height - smallSide) < 10
            return@filter ta || tb
        }
        //如果没有满足上面两个比例的分辨率，就放宽要求在看看有没有满足比例的
        if (finalChoice.isEmpty()) {
            // For that same view, a 2:1 size such as 2160x1080 differs by about 0.17 and passes
            // here even though the strict filter drops it.
            finalChoice = choices.filter {
                abs(it.width.toFloat() / it.height.toFloat() - aspectRatio) < 0.2
            }
        }

        if (finalChoice.isEmpty()) {
            // No size near the view's shape at all, so the first size the camera lists is used.
            return choices[0]
        } else {
            // Among the matching sizes, the first one within 50 px of the view on both sides is
            // preferred; otherwise the first match is returned.
            finalChoice.forEach {
                LogUtil.e(
                    "NewCamera",
                    "chooseOptimalSize: bigEnough  ${it.width} ${it.height}"
                )
                //如果跟摄像头输出数据差距过大也不用
                if (abs(it.width - bigSide) < 50 &&
                    abs(it.height - smallSide) < 50
                ) {
                    LogUtil.e(
                        "NewCamera",
                        "chooseOptimalSize: ${it.width} ${it.height}"
                    )
                    return it
                }
            }
        }

        return finalChoice[0]
    }


    /**
     * Runs on backgroundHandler; each outcome releases the permit taken in openCamera, so waiting
     * close calls can go on.
     */
    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(cameraDevice: CameraDevice) {
            this@NewCamera.cameraDevice = cameraDevice
            cameraOpenCloseLock.release()
            // Runs after the permit is released, so the zoom range is read only once the device is
            // open.
            updateZoomRange()
            // Reports the chosen preview size on the main thread so the caller can size its view,
            // unless the camera was closed meanwhile.
            mainHandler?.post {
                if (this@NewCamera.cameraDevice == cameraDevice) initParam?.invoke(previewSize.width, previewSize.height, true)
            }
        }

        // A disconnect frees the device but does not call initParam, so the caller gets no failure
        // report from this path.
        override fun onDisconnected(cameraDevice: CameraDevice) {
            cameraOpenCloseLock.release()
            cameraDevice.close()
            this@NewCamera.cameraDevice = null
        }

        override fun onError(cameraDevice: CameraDevice, error: Int) {
            cameraOpenCloseLock.release()
            cameraDevice.close()
            this@NewCamera.cameraDevice = null
            // previewSize is always assigned before manager.openCamera is reached, so reading it
            // here cannot fail on lateinit.
            mainHandler?.post { initParam?.invoke(previewSize.width, previewSize.height, false) }
        }

    }


    /**
     * The thread handles camera callbacks and session requests; stopBackgroundThread ends it.
     */
    private fun startBackgroundThread() {
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
    }


    /**
     * The open must have succeeded first: cameraDevice!! throws when no device is set, and only
     * CameraAccessException is caught here.
     */
    override fun startPreview(surface: SurfaceTexture) {
        //记录下当前的surface
        texture = surface
        //先停止预览
        try {
            closePreviewSession()
            // Buffers match previewSize so that configureTransform, which scales from the same
            // size, lines up with the frames.
            texture?.setDefaultBufferSize(previewSize.width, previewSize.height)
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            val pre = Surface(texture)
            previewRequestBuilder.addTarget(pre)

            // Session callbacks run on the background thread; on success the repeating preview
            // request is started through updatePreview.
            cameraDevice?.createCaptureSession(
                listOf(pre),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        captureSession = session
                        updatePreview()
                    }

                    // On failure captureSession stays null, so later updatePreview calls send
                    // nothing.
                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        LogUtil.e("NewCamera", "onConfigureFailed:  ${session.device}")
                    }
                }, backgroundHandler
            )
        } catch (e: CameraAccessException) {
            LogUtil.e("NewCamera", e.toString())
        }
    }

    /**
     * Re-applies auto mode, continuous-video focus and the crop to the current builder, then makes
     * it the repeating request; flash changes take effect this way.
     */
    private fun updatePreview() {
        if (null == cameraDevice) {
            return
        }

        try {
            setUpCaptureRequestBuilder(previewRequestBuilder)

            captureSession?.setRepeatingRequest(
                previewRequestBuilder.build(),
                null,
                backgroundHandler
            )
            // A single extra capture of the same request, whose result goes to captureCallback.
            captureSession?.capture(
                previewRequestBuilder.build(),
                captureCallback,
                backgroundHandler
            )
        } catch (e: CameraAccessException) {
            LogUtil.e("NewCamera", e.toString())
        }

    }

    private val captureCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult
        ) {
            super.onCaptureCompleted(session, request, result)
            val distance = result.get(CaptureResult.LENS_FOCUS_DISTANCE)
            val range = result.get(CaptureResult.LENS_FOCUS_RANGE)
        }
    }

    private fun setUpCaptureRequestBuilder(builder: CaptureRequest.Builder) {
        builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
        builder.set(CaptureRequest.CONTROL_AF_MODE,CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO)

        cameraCharacteristics?.let { characteristics ->
            if (minZoom >= maxZoom) return

            builder.set(
                CaptureRequest.SCALER_CROP_REGION,
                getCurrentRect(characteristics)
            )
        }
    }

    /**
     * Builds a crop centered in the active array and scaled by 1/minZoom. Example: a 4000x3000
     * array at 1.0 gives (0,0,4000,3000); at 2.0 it would give 2000x1500 from (1000,750).
     */
    private fun getCurrentRect(characteristics: CameraCharacteristics): Rect {
        val rect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
        val sw = rect!!.width() / minZoom
        val sh = rect.height() / minZoom
        val left = (rect.width() - sw) / 2
        val top = (rect.height() - sh) / 2
        return Rect(left.toInt(), top.toInt(), (left + sw).toInt(), (top + sh).toInt())
    }

    /**
     * Needs startPreview and an open device first (texture!! and cameraDevice!!); an empty path
     * stores the listener and returns without reporting anything.
     */
    override fun startRecord(path: String, startRecordListener: ((Boolean) -> Unit)?) {
        this.path = path
        this.startRecordListener = startRecordListener
        if (path.isEmpty()) return
        // The preview-only session is closed first because the device is about to get a new
        // session with both surfaces.
        closePreviewSession()
        setUpMediaRecorder(path)

        texture!!.setDefaultBufferSize(previewSize.width, previewSize.height)
        val previewSurface = Surface(texture)
        // If prepare failed, setUpMediaRecorder has reset the recorder and its surface is
        // unavailable, so failure is reported and the plain preview is rebuilt.
        val recorderSurface = try {
            mediaRecorder!!.surface
        } catch (e: IllegalStateException) {
            startRecordListener?.invoke(false)
            texture?.let { startPreview(it) }
            return
        }
        val surfaces = listOf(previewSurface, recorderSurface)

        // TEMPLATE_RECORD sends each frame to both the screen and the encoder.
        previewRequestBuilder = cameraDevice!!.createCaptureRequest(
            CameraDevice.TEMPLATE_RECORD
        ).apply {
            addTarget(previewSurface)
            addTarget(recorderSurface)
        }

        cameraDevice?.createCaptureSession(
            surfaces,
            object : CameraCaptureSession.StateCallback() {
                // The repeating request starts before the start message, so frames are already
                // reaching the recorder surface when the main thread calls start.
                override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                    captureSession = cameraCaptureSession
                    updatePreview()
                    val message = Message.obtain()
                    message.what = EVENT_START_RECORD
                    message.obj = true
                    mainHandler?.sendMessage(message)

                }

                // The false message makes the main handler report failure and reset the recorder;
                // the preview is not restarted here.
                override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                    LogUtil.e("NewCamera", "onConfigureFailed:====> ")
                    val message = Message.obtain()
                    message.what = EVENT_START_RECORD
                    message.obj = false
                    mainHandler?.sendMessage(message)
                }
            },
            backgroundHandler
        )
    }

    /**
     * Configures the recorder for one take; any failure is printed and the recorder is reset,
     * which startRecord detects when reading the surface.
     */
    private fun setUpMediaRecorder(outputPath: String) {
        LogUtil.e(
            "NewCamera",
            "setUpMediaRecorder:   $sensorOrientation  $displayRotation"
        )
        try {
            // Example: sensor 90 with ROTATION_0 gives a hint of 90, and sensor 270 with
            // ROTATION_0 gives 270; other sensor values set no hint.
            when (sensorOrientation) {
                SENSOR_ORIENTATION_DEFAULT_DEGREES -> {
                    mediaRecorder?.setOrientationHint(DEFAULT_ORIENTATIONS.get(displayRotation))
                }
                SENSOR_ORIENTATION_INVERSE_DEGREES -> {
                    mediaRecorder?.setOrientationHint(INVERSE_ORIENTATIONS.get(displayRotation))
                }
            }
            // MediaRecorder requires this order: sources, then output format, then file, encoder
            // settings and size, and prepare last. Failures are printed and the recorder is reset.
            mediaRecorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(outputPath)
                setVideoEncodingBitRate(BITRATE)
                setVideoFrameRate(VIDEO_FRAME)
                LogUtil.e(
                    "NewCamera",
                    "setUpMediaRecorder: ${videoSize.width}  ${videoSize.height}"
                )
                // Uses the size fixed at the first open, so every take has the same dimensions.
                setVideoSize(videoSize.width, videoSize.height)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                prepare()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mediaRecorder?.reset()
        }
    }

    private fun closePreviewSession() {
        captureSession?.let {
            it.close()
            captureSession = null
        }
    }

    /**
     * True once onOpened has stored a device; it says nothing about whether a preview session
     * exists.
     */
    override fun canStartRecord(): Boolean {
        return cameraDevice != null
    }

    /**
     * MediaRecorder pause and resume act on an active take; isPause tells stopRecord to resume
     * before stopping.
     */
    override fun pause() {
        isPause = true
        mediaRecorder?.pause()
    }

    override fun resume() {
        isPause = false
        mediaRecorder?.resume()
    }


    override fun stopRecord(callback: ((VideoSlice) -> Unit)?) {
        // While paused, the recorder is resumed first, so the take is stopped and reported the
        // same way as a running one.
        if (isPause) {
            mediaRecorder?.resume()
        }
        isRecording = false

        // stop ends the file and reset returns the recorder to idle, ready for setUpMediaRecorder
        // on the next take.
        mediaRecorder?.apply {
            stop()
            reset()
        }

        isPause = false

        val videoSlice = VideoSlice()
        videoSlice.sliceCount = 1
        // Needs a take started through startRecord; the path is cleared so a later stop cannot
        // report the same file again.
        videoSlice.addVideoPath(path!!)
        videoSlice.cameraState = CarmeraState(
            0,
            if (isFacingBack()) FacingState.BACK.value else FacingState.FRONT.value
        )
        path = null
        callback?.invoke(videoSlice)
    }


    override fun switchFlash() {
        if (canUseTorchMode) {
            // The torch is switched through CameraManager, outside any session, on each back
            // camera that reports a flash.
            manager.cameraIdList.forEach {
                val cameraCharacteristics = manager.getCameraCharacteristics(it)
                val available = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                val facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                if (available == true && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    manager.setTorchMode(it, !flashOpen)
                    flashOpen = !flashOpen
                }
            }
        } else {
            if (flashOpen) {
                //关闭闪光灯
                flashOpen = false
                // Fallback when the system torch is unavailable: the flash mode goes on the
                // current request and is resent, so it only works while a session exists.
                previewRequestBuilder.set(
                    CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_OFF
                )
                updatePreview()
            } else {
                flashOpen = true
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
                updatePreview()
            }
        }
    }

    override fun isFacingBack(): Boolean {
        return currentFacing == facingBack
    }

    override fun isFlashOpen(): Boolean {
        return flashOpen
    }

    override fun canOpenFlash(): Boolean {
        val isSupport =
            CameraContext.getPackManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        // The flash is offered only on the back camera and only when the device declares a camera
        // flash.
        return currentFacing == facingBack && isSupport
    }

    override fun canSwitchCamera(): Boolean {
        return cameraList.size > 1 && !isRecording
    }

    /**
     * Turns an active flash off first, swaps the camera id, tears everything down and reopens with
     * the old preview size as the requested view size; the caller must start the preview again
     * after initParam reports.
     */
    override fun switchCamera() {

        if (canSwitchCamera() && !isRecording) {
            if (flashOpen) {
                switchFlash()
            }
            currentFacing =
                if (currentFacing == facingBack) {
                    facingFront
                } else {
                    facingBack
                }
            closeCamera()
            stopBackgroundThread()
            openCamera(previewSize.width, previewSize.height, ratio, initParam)
        }
    }

    private fun closeCamera() {
        try {
            // Blocks until any open in progress has released the permit, so the device closed here
            // is the one just opened.
            cameraOpenCloseLock.acquire()
            synchronized(cameraOpenCloseLock) {
                captureSession?.close()
                captureSession = null

                cameraDevice?.close()
                cameraDevice = null
            }

        } catch (e: Exception) {
            LogUtil.e("NewCamera", "closeCamera: error ${e.message}")
        } finally {
            // Hands the permit back so the next openCamera can acquire it.
            cameraOpenCloseLock.release()
        }
    }

    /**
     * Only ROTATION_90 and ROTATION_270 change the matrix; other rotations leave it as the caller
     * passed it.
     */
    override fun configureTransform(
        viewWidth: Int,
        viewHeight: Int,
        displayRotation: Int,
        matrix: Matrix
    ) {
        this.displayRotation = displayRotation
        val viewRect = RectF(0F, 0F, viewWidth.toFloat(), viewHeight.toFloat())
        // Width and height are swapped because the view is compared with the preview buffer
        // rotated a quarter turn.
        val bufferRect = RectF(0F, 0F, previewSize.height.toFloat(), previewSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (displayRotation == Surface.ROTATION_90 || displayRotation == Surface.ROTATION_270) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            // The larger ratio makes the preview fill the view, cropping what overflows. Example:
            // a 1920x1080 view with a 1920x1080 preview gives max(1080/1080, 1920/1920) = 1.
            val scale = (viewHeight / previewSize.height.toFloat()).coerceAtLeast(
                viewWidth / previewSize.width.toFloat()
            )
            matrix.postScale(scale, scale, centerX, centerY)
            // With ROTATION_90 (value 1) this rotates by -90 degrees; with ROTATION_270 (value 3)
            // by 90.
            matrix.postRotate((90 * (displayRotation - 2)).toFloat(), centerX, centerY)
        }
    }

    override fun releaseCamera() {
        try {
            // Drops a pending start message so a late start cannot run on the recorder released
            // below.
            mainHandler?.removeMessages(EVENT_START_RECORD)
            cameraOpenCloseLock.acquire()
            closePreviewSession()

            cameraDevice?.close()
            cameraDevice = null

            // The recorder is released for good; only the next openCamera creates a new one.
            mediaRecorder?.release()
            mediaRecorder = null
        } catch (e: InterruptedException) {
            throw java.lang.RuntimeException("Interrupted while trying to lock camera closing.", e)
        } finally {
            cameraOpenCloseLock.release()
        }
        // Runs after the permit is released, so no camera callback is still waiting on it.
        stopBackgroundThread()
    }

    private fun stopBackgroundThread() {
        // quitSafely lets queued callbacks finish, and join waits for the thread to end before the
        // references are dropped.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            LogUtil.e("NewCamera", e.toString())
        }
    }


    companion object {
        private const val TAG = "NewCamera"
        /**
         * 5 × 1024 × 1024 = 5,242,880 bits per second for the video track.
         */
        private const val BITRATE = 5 * 1024 * 1024
        private const val VIDEO_FRAME = 25

        /**
         * The what code on main-thread messages; the obj Boolean says whether recording started.
         */
        private const val EVENT_START_RECORD = 100

        const val SENSOR_ORIENTATION_DEFAULT_DEGREES = 90
        const val SENSOR_ORIENTATION_INVERSE_DEGREES = 270
        /**
         * Keyed by Surface.ROTATION_* value and giving the recorder's orientation hint in degrees,
         * one table per supported sensor mounting.
         */
        val DEFAULT_ORIENTATIONS = SparseIntArray()
        val INVERSE_ORIENTATIONS = SparseIntArray()

        init {
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_0, 90)
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_90, 0)
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_180, 270)
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }

        init {
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_0, 270)
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_90, 0)
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_180, 90)
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }
    }
}
