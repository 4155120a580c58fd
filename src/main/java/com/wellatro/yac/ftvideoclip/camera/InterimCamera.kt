/*
 * Drives a Camera2 device and a MediaRecorder to show a preview on a SurfaceTexture and record one
 * clip per start or resume into numbered MP4 files inside a per-recording cache directory. The
 * expected call order is initCamera, openCamera, startPreview once the device is open, then
 * startRecord, pause and resume as needed, stopRecord, and finally releaseCamera. Camera and
 * session callbacks run on a background HandlerThread. Whether recording started and the result
 * after a copy are passed to the main thread as mainHandler messages. The fields cameraDevice,
 * captureSession, previewRequestBuilder, mediaRecorder and slice are shared by all these steps,
 * and a one-permit semaphore keeps opening and closing of the device from overlapping.
 */
package com.wellatro.yac.ftvideoclip.camera

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface

import com.wellatro.yac.ftvideoclip.CameraContext.INSTANCE as CameraContext
import com.wellatro.yac.ftvideoclip.template.CarmeraState
import com.wellatro.yac.ftvideoclip.template.FacingState
import com.wellatro.yac.ftvideoclip.template.MergeVideoItem
import com.wellatro.yac.ftvideoclip.ui.camera.VideoSlice
import com.wellatro.yac.ftvideoclip.utils.LogUtil
import com.wellatro.yac.ftvideoclip.utils.VideoMerge

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.math.max

class InterimCamera : ICamera {

    companion object {
        private const val TAG = "InterimCamera"
        /**
         * The recorder gets 25 frames per second and 5 * 1024 * 1024 = 5,242,880 bits per second.
         */
        private const val VIDEO_FRAME = 25
        private const val BITRATE = 5 * 1024 * 1024
        /**
         * These are the message codes that mainHandler dispatches on.
         */
        private const val EVENT_START_RECORD = 100
        private const val EVENT_UPDATE_STOP_RESULT = 101
        const val SENSOR_ORIENTATION_DEFAULT_DEGREES = 90
        const val SENSOR_ORIENTATION_INVERSE_DEGREES = 270
        /**
         * Maps a Surface.ROTATION_* value to the MediaRecorder orientation hint for a sensor
         * mounted at 90 degrees; for example, ROTATION_0 gives 90. INVERSE_ORIENTATIONS does the
         * same for a sensor mounted at 270 degrees.
         */
        val DEFAULT_ORIENTATIONS = SparseIntArray().apply {
            append(Surface.ROTATION_0, 90)
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_180, 270)
            append(Surface.ROTATION_270, 180)
        }
        val INVERSE_ORIENTATIONS = SparseIntArray().apply {
            append(Surface.ROTATION_0, 270)
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_180, 90)
            append(Surface.ROTATION_270, 180)
        }
    }

    private lateinit var manager: CameraManager
    private lateinit var cameraList: Array<String>
    /**
     * Each holds the last camera id that initCamera found for that lens facing, or stays empty if
     * there is none; currentFacing is the id that is opened.
     */
    private var facingFront = ""
    private var facingBack = ""
    private var currentFacing = ""
    /**
     * Rebuilt by startPreview and startRecord; switchFlash edits it in place and updatePreview
     * sends it again, so it must be built before the flash is toggled.
     */
    private lateinit var previewRequestBuilder: CaptureRequest.Builder
    private var texture: SurfaceTexture? = null
    private var isFlashOpen = false
    /**
     * Runs on backgroundHandler. Each callback gives back the permit that openCamera took, so
     * later opens and closes can proceed.
     */
    private val stateCallback: CameraDevice.StateCallback =
        object : CameraDevice.StateCallback() {
            override fun onOpened(cameraDevice: CameraDevice) {
                this@InterimCamera.cameraDevice = cameraDevice
                cameraOpenCloseLock.release()
                // Reported on the main thread, unless the camera was closed meanwhile.
                mainHandler?.post {
                    if (this@InterimCamera.cameraDevice == cameraDevice) initParam?.invoke(previewSize.width, previewSize.height, true)
                }
            }

            // Closes and clears the device without reporting to initParam.
            override fun onDisconnected(cameraDevice: CameraDevice) {
                Log.e(TAG, "onDisconnected:====== ")
                cameraOpenCloseLock.release()
                cameraDevice.close()
                this@InterimCamera.cameraDevice = null
            }

            // Failure is reported to initParam only while cameraDevice is still null, that is,
            // when the open itself failed.
            override fun onError(cameraDevice: CameraDevice, error: Int) {
                Log.e(TAG, "onError:===== $error")
                cameraOpenCloseLock.release()
                cameraDevice.close()
                this@InterimCamera.cameraDevice ?: run {
                    mainHandler?.post { initParam?.invoke(previewSize.width, previewSize.height, false) }
                }
            }
        }
    private val captureCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult
        ) {
            super.onCaptureCompleted(session, request, result)
        }
    }
    /**
     * Set by configureTransform and read by setUpMediaRecorder to choose the orientation hint;
     * sensorOrientation comes from the characteristics in openCamera.
     */
    private var displayRotation = 0
    private var sensorOrientation = 0
    /**
     * Set by pause so that stopRecord does not stop a recorder that is already stopped; cleared by
     * startRecord and resume.
     */
    private var hasPauseRecord = false

    /**
     * videoSize is picked only on the first open, so reopening after switchCamera keeps the
     * recording size while previewSize is picked again.
     */
    internal lateinit var videoSize: Size
    internal lateinit var previewSize: Size
    /**
     * Replaced by each public startRecord call; it holds the temp file paths and the sliceCount
     * used to name them.
     */
    internal lateinit var slice: VideoSlice
    internal var outputPath = ""
    internal val cameraOpenCloseLock = Semaphore(1)
    /**
     * The directory holding this recording's temp files, named by the current millisecond time
     * under the external cache directory.
     */
    private var pauseDirName = ""
    internal var cameraDevice: CameraDevice? = null
    internal var captureSession: CameraCaptureSession? = null
    internal var mediaRecorder: MediaRecorder? = null
    internal var isRecording = false
    /**
     * stopRecord reads this flag. When it is false, the slice of separate temp files is handed
     * back without merging.
     */
    private var mergeWhenStop = false
    internal var stopListener: ((VideoSlice) -> Unit)? = null
    internal var startRecordListener: ((Boolean) -> Unit)? = null
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    /**
     * The width/height ratio that chooseVideoSize matches against, stored by openCamera.
     */
    private var ratio = 0f
    /**
     * Called with the preview width, the preview height and whether the camera opened.
     */
    internal var initParam: ((Int, Int, Boolean) -> Unit)? = null


    /**
     * Created by initCamera; until then the posts and messages that use it are skipped.
     */
    internal var mainHandler: Handler? = null

    /**
     * Must run before openCamera, because manager is lateinit. If there are several cameras with
     * the same facing, the last id wins. The back camera is preferred, and currentFacing stays
     * empty if neither facing is found.
     */
    override fun initCamera() {
        manager = CameraContext.getSystemService(
            Context.CAMERA_SERVICE,
            CameraManager::class.java
        )
        cameraList = manager.cameraIdList

        for (i in cameraList) {
            val characteristics = manager.getCameraCharacteristics(i)
            when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                CameraCharacteristics.LENS_FACING_BACK -> {
                    facingBack = i
                }
                CameraCharacteristics.LENS_FACING_FRONT -> {
                    facingFront = i
                }
                else -> {
                }
            }
        }
        currentFacing = if (facingBack.isNotEmpty()) facingBack else facingFront

        // Runs on the main looper. EVENT_START_RECORD carries a Boolean from the recording session
        // callback, and EVENT_UPDATE_STOP_RESULT is sent by copyFile.
        mainHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    EVENT_START_RECORD -> {
                        isRecording = msg.obj as Boolean
                        startRecordListener?.invoke(msg.obj as Boolean)
                        // The recorder starts only after the session that feeds its surface is
                        // configured. On failure, reset returns the recorder to its idle state so
                        // that setUpMediaRecorder can configure it again.
                        if (msg.obj as Boolean) mediaRecorder?.start() else mediaRecorder?.reset()
                    }
                    EVENT_UPDATE_STOP_RESULT -> stopListener?.invoke(slice)
                }
            }
        }
    }

    /**
     * Uses the ratio stored by openCamera. An empty array has no last element, so the fallback
     * throws, and openCamera's catch handles it.
     */
    private fun chooseVideoSize(choices: Array<Size>): Size {
        for (option in choices) {
            // A size is taken if its width is within 2 px of height * ratio and lies within
            // [540, 1080]. With ratio 16/9, 960x540 gives 960 - 960 = 0 and is taken. If no size
            // matches, the last listed size is used.
            if (Math.abs(option.width - (option.height * ratio).toInt()) < 2 && option.width <= 1080 && option.width >= 540) {
                return option
            }
        }
        return choices[choices.size - 1]
    }

    /**
     * Picks a preview size for a view of width by height, in the order that getOutputSizes lists
     * the sizes. Example for a 1080x1920 view: rr is about 1.778 and the target is 1920x1080. A
     * 1920x1080 size gives 1920 / 1.778 ≈ 1080 and is kept, 1280x720 is kept too, and 1440x1080
     * (810 vs 1080) is dropped. Among the kept sizes, the first within 50 px of the target on both
     * sides wins, here 1920x1080.
     */
    private fun chooseOptimalSize(
        choices: Array<Size>,
        width: Int,
        height: Int
    ): Size {
        val bigEnough: MutableList<Size> = mutableListOf()

        // Taking the larger of the two ratios makes rr at least 1, so portrait and landscape views
        // give the same value; preWidth and preHeight are the long and short sides.
        val rr = maxOf(width.toFloat() / height, height.toFloat() / width)
        val preWidth = if (width > height) width else height
        val preHeight = if (width > height) height else width

        for (option in choices) {
            // A size is dropped only if its aspect differs from rr by 2 px or more and it is also
            // 10 px or more from the target on either side.
            if (Math.abs((option.width / rr).toInt() - option.height) >= 2
                && (Math.abs(option.width - preWidth) >= 10 || Math.abs(option.height - preHeight) >= 10)
            ) {
                continue
            }
            bigEnough.add(option)
        }
        if (bigEnough.isEmpty()) { // 没有精确匹配时，退而选宽高比接近的尺寸
            for (option in choices) {
                if (Math.abs(
                        option.width.toFloat() / (option.height) - rr) < 0.2) {
                    bigEnough.add(option)
                }
            }
        }
        return when {
            bigEnough.isNotEmpty() -> {
                for (option in bigEnough) {
                    LogUtil.e("chooseOptimalSize: bigEnough  ${option.width} ${option.height}", TAG)
                    if (Math.abs(option.width - preWidth)<50&&Math.abs(option.height - preHeight)<50){
                        LogUtil.e("chooseOptimalSize: ${option.width} ${option.height}", TAG)
                        return option
                    }
                }
                bigEnough[0]
            }
            else -> {
                choices[0]
            }
        }
    }

    /**
     * A null width or height makes !! throw inside the try, so it is reported as a failure. Each
     * call starts a new background thread and creates a new MediaRecorder.
     */
    override fun openCamera(width: Int?, height: Int?, ratio: Float,initParam: ((Int, Int, Boolean) -> Unit)?) {
        var locked = false
        try {
            this.ratio = ratio
            startBackgroundThread()
            // Once the camera is requested the permit is given back by stateCallback; a failure
            // before that gives it back in the catch below. If an earlier open never called
            // back, this waits 2.5 s and then fails through the catch below.
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)){
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            locked = true
            // If currentFacing is empty or unknown, getCameraCharacteristics throws, and the catch
            // below reports the failure.
            val characteristics = manager.getCameraCharacteristics(currentFacing)
            val map: StreamConfigurationMap = characteristics.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: throw RuntimeException("Cannot get available preview/video sizes")
            sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION] ?: 0
            if (!this::previewSize.isInitialized || !this::videoSize.isInitialized) {
                videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))
            }
            previewSize = chooseOptimalSize(
                map.getOutputSizes(SurfaceTexture::class.java),
                width!!, height!!)
            // Stored so that stateCallback and switchCamera can use the same callback later.
            this.initParam = initParam
            mediaRecorder = MediaRecorder()
            // Callbacks arrive on backgroundHandler, so closeCamera and releaseCamera on the main
            // thread can wait for them.
            manager.openCamera(currentFacing, stateCallback, backgroundHandler)
        } catch (e: Exception) {
            // This failure is reported at once on the calling thread, with the last preview size
            // or 0x0 if no size was picked yet.
            LogUtil.e(e.message ?: "相机打开失败", TAG)
            if (locked) cameraOpenCloseLock.release()
            if (this::previewSize.isInitialized) {
                initParam?.invoke(previewSize.width,previewSize.height,false)
            } else {
                initParam?.invoke(0, 0, false)
            }
        }
    }

    /**
     * Camera device callbacks, session callbacks and repeating requests all run on this thread.
     */
    private fun startBackgroundThread() {
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
    }

    /**
     * Needs an opened cameraDevice (see canStartRecord) and a chosen previewSize. The texture is
     * kept so that startRecord can build its preview surface from it.
     */
    override fun startPreview(surface: SurfaceTexture) {
        texture = surface
        try {
            closePreviewSession()
            texture?.setDefaultBufferSize(previewSize.width, previewSize.height)
            // A new TEMPLATE_PREVIEW builder aimed only at the preview surface, so a recorder
            // target from an earlier recording is not carried over.
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            val previewSurface = Surface(texture)
            previewRequestBuilder.addTarget(previewSurface)
            cameraDevice?.createCaptureSession(
                listOf(previewSurface),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        captureSession = session
                        updatePreview()
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        LogUtil.e(TAG, "onConfigureFailed:  ${session.device}")
                    }
                },
                backgroundHandler
            )
        } catch (e: CameraAccessException) {
            LogUtil.e(TAG, e.toString())
        }
    }

    /**
     * Sets the control keys, starts the repeating request, then sends a single capture through
     * captureCallback. It is called from onConfigured and from switchFlash, and does nothing when
     * no device is open.
     */
    internal fun updatePreview() {
        cameraDevice ?: return
        try {
            setUpCaptureRequestBuilder(previewRequestBuilder)
            captureSession?.setRepeatingRequest(
                previewRequestBuilder.build(),
                null,
                backgroundHandler
            )
            captureSession?.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            LogUtil.e(TAG, e.toString())
        }

    }

    /**
     * Both branches set the same two keys: auto control mode and continuous-video autofocus.
     */
    private fun setUpCaptureRequestBuilder(builder: CaptureRequest.Builder) {
        if (currentFacing == facingFront) {
            builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
            builder.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO
            )
        } else {
            builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
            builder.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO
            )
        }
    }

    /**
     * Each recording gets a new slice with sliceCount 1, so its first file is temp1.mp4. If there
     * is no external cache directory, the listener gets false and nothing is recorded.
     */
    override fun startRecord(path: String, startRecordListener: ((Boolean) -> Unit)?) {
        outputPath = path
        this.startRecordListener = startRecordListener
        slice = VideoSlice()
        slice.sliceCount++
        slice.cameraState =
            CarmeraState(0, if (isFacingBack()) FacingState.BACK.value else FacingState.FRONT.value)
        hasPauseRecord = false
        outputPath = path
        pauseDirName =  CameraContext.externalCacheDir?.let {
            "${it.absolutePath}/${System.currentTimeMillis()}"
        } ?: run {
            startRecordListener?.invoke(false)
            return
        }
        File(pauseDirName).mkdirs()
        val file = "$pauseDirName/${getTempFileName()}"
        slice.addVideoPath(file)
        startRecord(file)
    }

    /**
     * prepare runs inside setUpMediaRecorder before mediaRecorder.surface is read, since a
     * MediaRecorder surface is only available after prepare. Whether recording started is reported
     * later through EVENT_START_RECORD, and exceptions thrown here go to the caller.
     */
    private fun startRecord(file: String) {
        try {
            closePreviewSession()
            setUpMediaRecorder(file)
            val texture = texture!!
            texture.setDefaultBufferSize(previewSize.width, previewSize.height)
            val previewSurface = Surface(texture)
            val recorderSurface = mediaRecorder!!.surface
            val surfaces = ArrayList<Surface>()
            surfaces.add(previewSurface)
            surfaces.add(recorderSurface)
            // A TEMPLATE_RECORD builder that targets both the preview surface and the recorder
            // surface, so the same frames reach both.
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
            previewRequestBuilder.addTarget(previewSurface)
            previewRequestBuilder.addTarget(recorderSurface)
            cameraDevice?.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    captureSession = session
                    updatePreview()
                    val msg = Message.obtain().apply {
                        what = EVENT_START_RECORD
                        obj = true
                    }
                    mainHandler?.sendMessage(msg)
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    val msg = Message.obtain().apply {
                        what = EVENT_START_RECORD
                        obj = false
                    }
                    mainHandler?.sendMessage(msg)
                }

            }, backgroundHandler)
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Sources are set before the output format, and the output format before the file, encoders
     * and sizes, with prepare last, as MediaRecorder requires. Example: a 90-degree sensor with
     * displayRotation ROTATION_90 gets hint 0. Any other sensor orientation gets no hint.
     */
    private fun setUpMediaRecorder(file: String) {
        when (sensorOrientation) {
            SENSOR_ORIENTATION_DEFAULT_DEGREES -> {
                mediaRecorder?.setOrientationHint(DEFAULT_ORIENTATIONS.get(displayRotation))
            }
            SENSOR_ORIENTATION_INVERSE_DEGREES -> {
                mediaRecorder?.setOrientationHint(INVERSE_ORIENTATIONS.get(displayRotation))
            }
        }
        mediaRecorder?.let {
            it.setAudioSource(MediaRecorder.AudioSource.MIC)
            it.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            it.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            it.setOutputFile(file)
            it.setVideoEncodingBitRate(BITRATE)
            it.setVideoFrameRate(VIDEO_FRAME)
            it.setVideoSize(videoSize.width, videoSize.height)
            it.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            it.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            it.prepare()
        }
    }

    private fun closePreviewSession() {
        captureSession?.close()
        captureSession = null
    }

    /**
     * True only after onOpened has stored the device.
     */
    override fun canStartRecord(): Boolean {
        return cameraDevice != null
    }

    /**
     * Stopping the repeating request before stop ends the frames sent to the recorder surface, and
     * then the current temp file is finalized. reset returns the recorder to idle for the next
     * setUpMediaRecorder call.
     */
    override fun pause() {
        stopPreviewAfterStopRecord()
        mediaRecorder?.stop()
        mediaRecorder?.reset()
        isRecording = false
        hasPauseRecord = true
    }

    /**
     * Increments sliceCount so the next file follows on, for example temp2.mp4 after temp1.mp4, in
     * the same directory, and opens a new recording session.
     */
    override fun resume() {
        hasPauseRecord = false
        slice.sliceCount++
        val path = "$pauseDirName/${getTempFileName()}"
        slice.addVideoPath(path)
        startRecord(path)
    }

    private fun getTempFileName(): String {
        return "temp${slice.sliceCount}.mp4"
    }

    /**
     * Reads the temp directory listing. If it is missing or empty, the listener gets an empty
     * VideoSlice. Otherwise the slice is returned at once, or, in merge mode, the slice is cleared
     * and the result arrives later from copyFile or mergeFile.
     */
    override fun stopRecord(stopListener: ((VideoSlice) -> Unit)?) {
        this.stopListener = stopListener
        isRecording = false
        stopPreviewAfterStopRecord()
        if (!hasPauseRecord) {
            mediaRecorder?.stop()
            mediaRecorder?.reset()
        }
        val files = File(pauseDirName).list()
        if (files.isNullOrEmpty()) {
            LogUtil.e("stopRecord:  Error output file null", TAG)
            stopListener?.invoke(VideoSlice())
            return
        }
        if (!mergeWhenStop) {
            this.stopListener = null
            stopListener?.invoke(slice)
            return
        }
        // 合并文件
        slice.sliceCount = 0
        slice.clearPath()
        // A single file is copied on a worker thread; two or more are passed to VideoMerge.
        when (files.size) {
            1 -> { // 不需要合并文件
                val filePath = files[0]
                copyFile(filePath, outputPath)
            }
            else -> mergeFile(files)
        }
    }

    /**
     * Errors thrown by these calls, for example on a closed session, are only printed, so stopping
     * the recorder still goes ahead.
     */
    private fun stopPreviewAfterStopRecord() {
        try {
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each file is wrapped with CarmeraState(1, 0). When the merge reports a result, outputPath
     * becomes the slice's path and the stored stopListener gets the slice.
     */
    private fun mergeFile(fileArray: Array<String>) {
        val videoMerge = VideoMerge()
        videoMerge.setOnMergeResultListener {
            slice.sliceCount++
            slice.addVideoPath(outputPath)
            stopListener?.invoke(slice)
        }
        val files = ArrayList<String>(fileArray.size)
        val finalFiles = ArrayList<MergeVideoItem>(fileArray.size)
        files.addAll(fileArray)
        files.forEach {
            finalFiles.add(MergeVideoItem(CarmeraState(1,0),it))
        }
        videoMerge.mergeVideo(
            finalFiles,
            outputPath
        )
    }

    /**
     * Copies in 8 KB chunks on a new thread. The finally block always sends
     * EVENT_UPDATE_STOP_RESULT, so the listener gets the slice even after an error, and in that
     * case outputPath was not added to it.
     */
    private fun copyFile(inputPath: String, outputPath: String) {
        thread {
            try {
                val fin = FileInputStream(inputPath)
                val out = FileOutputStream(outputPath)
                val buffer = ByteArray(8192)
                while (true) {
                    val read = fin.read(buffer)
                    if (read == -1) {
                        break
                    }
                    out.write(buffer, 0, read)
                }
                slice.sliceCount++
                slice.addVideoPath(outputPath)
                fin.close()
                out.close()
            } catch (e: Exception) {
                LogUtil.e(e.message ?: "文件读写失败")
            } finally {
                mainHandler?.sendEmptyMessage(EVENT_UPDATE_STOP_RESULT)
            }
        }
    }

    /**
     * The torch setting lives only in previewRequestBuilder and takes effect through the repeating
     * request that updatePreview sends again.
     */
    override fun switchFlash() {
        if (isFlashOpen) {
            isFlashOpen = false
            previewRequestBuilder.set(
                CaptureRequest.FLASH_MODE,
                CaptureRequest.FLASH_MODE_OFF
            )
            updatePreview()
        } else {
            isFlashOpen = true
            previewRequestBuilder.set(
                CaptureRequest.FLASH_MODE,
                CaptureRequest.FLASH_MODE_TORCH
            )
            updatePreview()
        }
    }

    override fun isFacingBack(): Boolean {
        return currentFacing == facingBack
    }

    override fun canSwitchCamera(): Boolean {
        return cameraList.size > 1 && !isRecording
    }

    /**
     * The torch is turned off first so that isFlashOpen starts false on the other camera. Then the
     * id is swapped, the device and thread are closed, and the camera is reopened with the current
     * preview size as the target and the same initParam.
     */
    override fun switchCamera() {
        if (canSwitchCamera() && !isRecording) {
            if (isFlashOpen) {
                switchFlash()
            }
            currentFacing = if (currentFacing == facingBack) facingFront else facingBack
            closeCamera()
            stopBackgroundThread()
            openCamera(previewSize.width, previewSize.height, ratio, initParam)
        }
    }

    /**
     * acquire blocks until an open in progress has called back, so closing does not overlap with
     * opening; finally gives the permit back.
     */
    private fun closeCamera() {
        try {
            cameraOpenCloseLock.acquire()
            synchronized(cameraOpenCloseLock){
                captureSession?.close()
                captureSession = null
                cameraDevice?.close()
                cameraDevice = null
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "closeCamera: error ${e.message}")
        } finally {
            cameraOpenCloseLock.release()
        }
    }

    /**
     * Stores displayRotation for the orientation hint. The matrix is changed only for ROTATION_90
     * and ROTATION_270. bufferRect swaps the preview sides to match the landscape buffer. Scaling
     * by the larger ratio fills the view, and the rotation is 90 * (1 - 2) = -90 for ROTATION_90
     * and 90 * (3 - 2) = 90 for ROTATION_270. Example: a 1920x1080 view with 1920x1080 preview
     * gives scale max(1080/1080, 1920/1920) = 1.
     */
    override fun configureTransform(
        width: Int,
        height: Int,
        displayRotation: Int,
        matrix: Matrix
    ) {
        this.displayRotation = displayRotation
        val viewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val bufferRect = RectF(0f, 0f, previewSize.height.toFloat(), previewSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (1 == displayRotation || 3 == displayRotation) {
            bufferRect.offset(
                centerX - bufferRect.centerX(),
                centerY - bufferRect.centerY()
            )
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = max(
                height.toFloat() / previewSize.height.toFloat(),
                width.toFloat() / previewSize.width.toFloat()
            )
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate(90f * (displayRotation - 2), centerX, centerY)
        }
    }

    /**
     * Pending main-thread messages are removed first so that no start or stop handling runs after
     * release. The permit makes this wait for an open in progress. The background thread is
     * stopped after the permit is given back.
     */
    override fun releaseCamera() {
        try {
            mainHandler?.removeMessages(EVENT_START_RECORD)
            mainHandler?.removeMessages(EVENT_UPDATE_STOP_RESULT)
            cameraOpenCloseLock.acquire()
            closePreviewSession()
            cameraDevice?.close()
            cameraDevice = null
            mediaRecorder?.release()
            mediaRecorder = null
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.", e)
        } finally {
            cameraOpenCloseLock.release()
        }
        stopBackgroundThread()
    }

    /**
     * quitSafely lets messages that are already due run before the looper ends, and join waits for
     * the thread to end; an interrupt leaves the fields set.
     */
    private fun stopBackgroundThread() {
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            LogUtil.e(TAG, e.toString())
        }
    }

    override fun isFlashOpen(): Boolean {
        return isFlashOpen
    }

    /**
     * True only when the device has a flash feature and the back camera is in use.
     */
    override fun canOpenFlash(): Boolean {
        return CameraContext.packManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && currentFacing == facingBack
    }

}
