/*
 * Previews a list of recorded slices, each holding one or more video files, as one continuous
 * timeline in a single VideoView, and merges them into one mp4 for export. onCreate reads the
 * slices from the intent and measures every file with MediaMetadataRetriever; onResume then seeks
 * to the saved progress, which loads a file and lets the prepared listener start it. currentIndex
 * and currentSliceIndex pick the file, preDuration holds the time before that file, and the
 * progress handler adds the VideoView position to drive a 0..100 seekbar. Completion listeners
 * advance to the next file, either across all slices or within the one chosen slice. Export merges
 * every file in order and hands the output path to the video editor.
 */
package com.wellatro.yac.ftvideoclip.ui.video

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.WindowManager
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.wellatro.yac.ftvideoclip.CameraContext.INSTANCE as CameraContext
import com.wellatro.yac.ftvideoclip.R
import com.wellatro.yac.ftvideoclip.template.MergeVideoItem
import com.wellatro.yac.ftvideoclip.ui.camera.CameraActivity
import com.wellatro.yac.ftvideoclip.ui.camera.ConfirmDialog
import com.wellatro.yac.ftvideoclip.ui.camera.VideoSlice
import com.wellatro.yac.ftvideoclip.utils.LogUtil
import com.wellatro.yac.ftvideoclip.utils.VideoMerge
import com.wellatro.yac.ftvideoclip.videoedit.YDVideoEditManager
import com.wellatro.yac.ftvideoclip.widget.RecordProgressView

import java.io.File
import kotlin.math.roundToLong

/**
 * description: 视频预览页(1)
 */
class PreviewActivity : AppCompatActivity() {

    /**
     * Each of these getters calls findViewById again on every read; nothing is cached.
     */
    private val back get() = findViewById<View>(R.id.back)
    private val btn_export get() = findViewById<View>(R.id.btn_export)
    private val vv_preview get() = findViewById<VideoView>(R.id.vv_preview)
    private val iv_play get() = findViewById<ImageView>(R.id.iv_play)
    private val rpv_preview get() = findViewById<RecordProgressView>(R.id.rpv_preview)
    private val seekbar_video get() = findViewById<SeekBar>(R.id.seekbar_video)
    private val tv_current_duration get() = findViewById<TextView>(R.id.tv_current_duration)
    private val tv_total_duration get() = findViewById<TextView>(R.id.tv_total_duration)

    companion object {
        private const val TAG = "PreviewActivity"
        // What of the progress tick message; the handler reposts it every DELAY_TIME ms while
        // playing.
        private const val EVENT_UPDATE_PROGRESS = 100
        // Used both as the tick interval and as the pause before opening the editor after a
        // successful export.
        private const val DELAY_TIME = 500L
        const val IS_HORIZONTAL_SCREEN = "IS_HORIZONTAL_SCREEN"
        const val PREVIEW_VIDEO_LIST = "PREVIEW_VIDEO_LIST"
        private const val FRAGMENT_DIALOG = "FRAGMENT_DIALOG"

        /** 播放风格--全部连续播放*/
        const val STYLE_ALL_SEQUENTIAL_PLAY = 0
        /** 播放风格---单个片段循环播放*/
        const val STYLE_SINGLE_PLAY = 1

        /**开始播放*/
        const val STATUS_START = 10
        /**停止播放*/
        const val STATUS_STOP = 11
        /**暂停播放*/
        const val STATUS_PAUSE = 12
    }

    private var isHorizontalScreen = false
    /**
     * Set once in onCreate to a timestamped name, so repeated exports in the same activity reuse
     * the same output file.
     */
    private var videoPath: String? = null
    /**
     * Slices in recording order; a slice's index here is also its thumbnail index in rpv_preview.
     */
    private val videoList = arrayListOf<VideoSlice>()
    /**
     * Parallel to videoList, with per-file durations; filled by initTotalDuration before any seek
     * reads it.
     */
    private lateinit var videoDurations: ArrayList<VideoDuration>
    /** 播放风格*/
    private var playStyle = 0
    /**单个片段播放,  当前播放片段所在素材的index*/
    private var currentIndex = 0
    /** 单个片段播放---当前播放的是素材中的视频之一*/
    private var currentSliceIndex = 0
    /** 整个视频时常*/
    private var totalDuration = 0L
    /** 已播放的时长---相当于上一个片段之前视频的总时长*/
    private var preDuration = 0L
    /**
     * Last seekbar value (0..100); onResume passes it to seekTo so playback resumes near the same
     * point.
     */
    private var videoProgress = 0

    /** 当前状态*/
    private var currentStatus = STATUS_START

    private val loadingDialog: ProgressDialog by lazy {
        ProgressDialog.newInstance("导出中")
    }
    private var videoMerge: VideoMerge? = null

    /**
     * If the intent has no slices, the activity finishes before initView, so durations and
     * thumbnails are never set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        isHorizontalScreen = intent.getBooleanExtra(IS_HORIZONTAL_SCREEN, false)
        val list = intent.getParcelableArrayListExtra<VideoSlice>(PREVIEW_VIDEO_LIST)
        if (list.isNullOrEmpty()) {
            showToast("视频路径异常")
            finish()
            return
        }
        videoList.addAll(list)
        videoPath = getOutputPath()
        initView()
        initListener()
        initData()
    }

    /**
     * Uses the first file of each slice as its thumbnail, so each slice needs at least one file.
     */
    private fun initData() {
        for ((index, slice) in videoList.withIndex()) {
            rpv_preview.updateThumbnail(index, slice.videoList[0])
        }
    }

    private fun initListener() {
        back.setOnClickListener { onBackPressed() }
        // Stops playback before merging; the merge itself goes through mergeVideo, which may skip
        // straight to the editor.
        btn_export.setOnClickListener {
            if (vv_preview.isPlaying) {
                vv_preview.stopPlayback()
            }

            mergeVideo()
        }
        // The play button stays disabled until the next file is prepared; what happens next
        // depends on playStyle.
        vv_preview.setOnCompletionListener {
            iv_play.isEnabled = false
            when(playStyle) {
                STYLE_SINGLE_PLAY ->onSingleComplete()
                STYLE_ALL_SEQUENTIAL_PLAY -> onAllSequentialComplete()
            }
        }

        // Only autoPlay decides whether a freshly loaded file starts. Any pending tick is removed
        // before a new one is posted, so only one tick chain runs.
        vv_preview.setOnPreparedListener {
            iv_play.isEnabled = true
            if (autoPlay) {
                // The thumbnail is highlighted only when a slice's first file starts, not for its
                // later files.
                if (currentSliceIndex == 0) {
                    rpv_preview.setSelected(currentIndex)
                }
                stopUpdateProgress()
                updateProgress()
                vv_preview.start()
            }
        }

        // A re-record click asks for confirmation, then reopens CameraActivity with the slice
        // index and closes this screen. A plain click plays only that slice, from its first file.
        rpv_preview.setOnItemClickListener { index, isReRecord ->
            if (isReRecord) {
                ConfirmDialog.newInstance("确认要重拍本片段吗？")
                        .setOnClickListener {
                            if (it) {
                                vv_preview.stopPlayback()
                                startActivity(Intent(this, CameraActivity::class.java).apply {
                                    putExtra("RERECORD_INDEX", index)
                                })
                                finish()
                            }
                        }.show(supportFragmentManager, "confirm_dialog")
            } else {
                stopUpdateProgress()
                vv_preview.stopPlayback()
                if(currentStatus != STATUS_START) {
                    currentStatus = STATUS_START
                }
                iv_play.isEnabled = false
                autoPlay = true
                playStyle = STYLE_SINGLE_PLAY
                currentIndex = index
                currentSliceIndex = 0
                // Moves the seekbar and time label to the start of the chosen slice before its
                // first file loads.
                updateCurrentSliceProgress()
                val videoPath = getCurrentVideoList()[currentSliceIndex]
                setPathToVideoView(videoPath)
                updatePlayUi()
            }
        }

        // A three-way toggle: playing pauses, while paused or stopped resumes. From STOP the file
        // was already loaded with autoPlay false, so start() is called directly.
        iv_play.setOnClickListener {
            when(currentStatus) {
                STATUS_START -> {
                    vv_preview.pause()
                    stopUpdateProgress()
                    currentStatus = STATUS_PAUSE
                }
                STATUS_STOP -> {
                    autoPlay = true
                    if(currentSliceIndex == 0) {
                        rpv_preview.setSelected(currentIndex)
                    }
                    vv_preview.start()
                    updateProgress()
                    currentStatus = STATUS_START
                }
                STATUS_PAUSE -> {
                    vv_preview.start()
                    updateProgress()
                    currentStatus = STATUS_START
                }
            }
            updatePlayUi()
        }

        // Only the released position is used; intermediate values while dragging are ignored, and
        // ticks are stopped so they do not move the thumb meanwhile.
        seekbar_video.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                stopUpdateProgress()
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                videoProgress = p0?.progress ?: 0
                seekTo(videoProgress)
            }
        })
    }
    /**
     * Each tick computes elapsed = preDuration + current position and converts it to a percentage.
     * For example, totalDuration 20000, preDuration 8000 and position 2000 give progress 50 and
     * "00:10". It then reposts itself, so it keeps running until stopUpdateProgress.
     */
    private val durationHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                EVENT_UPDATE_PROGRESS -> {
                    val duration = preDuration + vv_preview.currentPosition
                    seekbar_video.progress = (100 * duration / totalDuration).toInt()
                    val videoDuration = formatTime(duration)
                    tv_current_duration.text = videoDuration
                    videoProgress = seekbar_video.progress
                    updateProgress()
                }
                else -> super.handleMessage(msg)
            }
        }
    }
    /**
     * Read by the prepared listener to decide whether a newly loaded file starts by itself.
     */
    private var autoPlay = true

    /**
     * progress is 0..100. Playback is stopped first unless it already is. autoPlay is set so the
     * prepared listener starts the newly loaded clip, except at 100, where playback stays stopped.
     */
    private fun seekTo(progress: Int) {
        if(currentStatus != STATUS_STOP) {
            vv_preview.stopPlayback()
        }
        currentStatus = STATUS_START
        autoPlay = true
        updatePlayUi()
        // At 0 the first file of the first slice is reloaded and positioned 100 ms in, with the
        // label reset.
        if (progress == 0) {
            currentIndex = 0
            currentSliceIndex = 0
            val videoPath = getCurrentVideoList()[currentSliceIndex]
            setPathToVideoView(videoPath)
            vv_preview.seekTo(100)
            preDuration = 0L
            seekbar_video.progress = 0
            tv_current_duration.text = "00:00"
        } else if (progress == 100) {
            currentIndex = 0
            currentSliceIndex = 0
            val videoPath = getCurrentVideoList()[currentSliceIndex]
            setPathToVideoView(videoPath)
            preDuration = 0L
            autoPlay = false
            currentStatus = STATUS_STOP
            updatePlayUi()
            seekbar_video.progress = 100
            tv_current_duration.text = tv_total_duration.text
        } else {
            seekbar_video.progress = progress
            // Converts the percentage to ms, e.g. totalDuration 20000 and progress 37 give 7400.
            val currentDuration = (totalDuration * progress.toFloat() / 100F).roundToLong()
            LogUtil.e(TAG, "seekTo: $currentDuration")
            tv_current_duration.text = formatTime(currentDuration)
            calculateIndexAndPlay(currentDuration)
        }
    }

    /**
     * 根据目标时长定位素材与片段并播放
     */
    private fun calculateIndexAndPlay(currentDuration: Long) {
        videoDurations.apply {
            /** 总时长*/
            var duration = 0L
            // Walks the cumulative end times of the slices and acts on the first slice whose end
            // is at or after the target.
            forEachIndexed { index, it ->
                duration += it.totalDuration
                if (duration >= currentDuration) {
                    preDuration = duration
                    currentIndex = index
                    // If the target is exactly a slice end, the next slice starts at its first
                    // file, wrapping to the first slice with preDuration 0. This branch loads the
                    // plain path rather than a FileProvider URI.
                    if (duration == currentDuration) {
                        if (++currentIndex >= videoDurations.size) {
                            currentIndex = 0
                            preDuration = 0L
                        }
                        currentSliceIndex = 0
                        vv_preview.setVideoPath(getCurrentVideoList()[currentSliceIndex])
                        return
                    } else {
                        // Otherwise the sum is rewound to the slice start and the slice's files
                        // are checked. Example: slices [5000] and [3000, 4000] with target 9000
                        // give file 1 of slice 1, preDuration 8000, and a seek of 1000 ms.
                        duration -= it.totalDuration
                        it.durations.forEachIndexed { subIndex, sub ->
                            if (findSliceIndex(duration, currentDuration, sub, subIndex, it.durations.size)) {
                                return
                            }
                            duration += sub.first
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true once it has loaded a file, which stops the caller's walk. duration is the
     * elapsed time before this file, and index1 is where this file ends.
     */
    private fun findSliceIndex(duration: Long, currentDuration: Long,
                               sub: Pair<Long, String>, index: Int, size: Int): Boolean {
        /**当前片段结束时的累计时长*/
        var index1 = duration + sub.first
        if (index1 < currentDuration) {
            return false
        } else if (index1 == currentDuration) {
            preDuration = index1
            currentSliceIndex = index + 1
            if (currentSliceIndex >= size) {
                currentSliceIndex = 0
                if (++currentIndex >= videoDurations.size) {
                    preDuration = 0L
                    currentIndex = 0
                }
            }
            val videoPath = getCurrentVideoList()[currentSliceIndex]
            setPathToVideoView(videoPath)
            return true
        } else {
            // The target falls inside this file: preDuration becomes the file's start, and the
            // file is positioned at the remaining offset in ms.
            preDuration = index1 - sub.first
            currentSliceIndex = index
            val videoPath = getCurrentVideoList()[currentSliceIndex]
            setPathToVideoView(videoPath)
            val differ = currentDuration - preDuration
            LogUtil.e(TAG, "findSliceIndex: $differ")
            vv_preview.seekTo(differ.toInt())
            return true
        }
    }

    private fun stopUpdateProgress() {
        durationHandler.removeMessages(EVENT_UPDATE_PROGRESS)
    }

    /**
     * Sums the totals of all slices before currentIndex. For slices of 5000, 7000 and 8000 with
     * currentIndex 2, preDuration is 12000 and progress is 60.
     */
    private fun updateCurrentSliceProgress() {
        preDuration = 0L
        for (index in 0 until currentIndex) {
            preDuration += videoDurations[index].totalDuration
        }
        seekbar_video.progress = (preDuration * 100 / totalDuration).toInt()
        videoProgress = seekbar_video.progress
        tv_current_duration.text = formatTime(preDuration)
    }

    /**
     * The URI authority is the package name plus a string resource. FileProvider.getUriForFile
     * throws IllegalArgumentException if the file is outside that provider's configured paths.
     */
    private fun setPathToVideoView(videoPath: String) {
        val videoFile = File(videoPath)
        val auth = "${packageName}${resources.getString(R.string.author)}"
        val fileUri = FileProvider.getUriForFile(this, auth, videoFile)
        vv_preview.setVideoURI(fileUri)
    }

    /**
     * Posts one tick; the handler keeps the chain going by calling this again.
     */
    private fun updateProgress() {
        durationHandler.sendEmptyMessageDelayed(EVENT_UPDATE_PROGRESS, DELAY_TIME)
    }

    /**
     * STOP and PAUSE share the same icon; only START differs.
     */
    private fun updatePlayUi() {
        when(currentStatus) {
            STATUS_START -> iv_play.setImageResource(R.drawable.play_start)
            STATUS_STOP -> iv_play.setImageResource(R.drawable.play_pause)
            STATUS_PAUSE -> iv_play.setImageResource(R.drawable.play_pause)
        }
    }

    /**
     * If the output file already exists, the merge is skipped and the editor opens directly.
     * Otherwise all files of all slices are flattened in order, each tagged with its slice's
     * cameraState.
     */
    private fun mergeVideo() {
        val file = File(videoPath!!)
        if (file.exists()) {
            startVideoEdit()
        } else {
            loadingDialog.show(supportFragmentManager, "dialog")
            val videoItems = arrayListOf<MergeVideoItem>()
            for (slice in videoList) {
                for (video in slice.videoList) {
                    videoItems.add(MergeVideoItem(slice.cameraState, video))
                }
            }
            videoMerge = VideoMerge()
            videoMerge?.mergeVideo(videoItems, videoPath!!)
            // On success the dialog shows completion and, after DELAY_TIME, closes and opens the
            // editor. On failure only the CameraContext listener is notified.
            videoMerge?.setOnMergeResultListener {
                if (it) {
                    LogUtil.d(TAG, "mergeVideo: $videoPath")
                    loadingDialog.onComplete("导出成功")
                    vv_preview.postDelayed({
                        loadingDialog.dismiss()
                        startVideoEdit()
                    }, DELAY_TIME)
                } else {
                    CameraContext.videoClipListener?.onFail()
                }
            }
            videoMerge?.setProgressListener {
                loadingDialog.setProgress(it)
            }
        }
    }

    private fun startVideoEdit() {
        // Passes the merged output path, so it needs mergeVideo's file to exist first.
        YDVideoEditManager.getInstance().startVideoEdit(this, videoPath!!, true)
    }

    /**
     * super is never called: back only leaves this screen after the user confirms in the dialog.
     */
    override fun onBackPressed() {
        ConfirmDialog.newInstance("是否放弃本次拍摄？").setOnClickListener {
            if (it) {
                finishCameraActivity(false)
            }
        }.show(supportFragmentManager, FRAGMENT_DIALOG)
    }

    /**
     * Reopens CameraActivity with FINISH set to true and cancel set to the argument, then closes
     * this screen; back passes false.
     */
    private fun finishCameraActivity(isFinish: Boolean) {
        startActivity(Intent(this, CameraActivity::class.java).apply {
            putExtra("FINISH", true)
            putExtra("cancel", isFinish)
        })
        finish()
    }

    /**
     * Adds the finished file's length and moves to the next file. After the slice's last file,
     * single mode ends: playStyle returns to sequential, and currentIndex moves to the next slice,
     * or shows 100% if it wrapped. The next file is loaded with autoPlay false, so it waits for
     * the play button.
     */
    private fun onSingleComplete() {
        preDuration += vv_preview.duration
        currentSliceIndex++
        if (currentSliceIndex >= getCurrentVideoList().size) {
            currentSliceIndex = 0
            stopUpdateProgress()
            autoPlay = false
            iv_play.isEnabled = false
            currentStatus = STATUS_STOP
            updatePlayUi()
            playStyle = STYLE_ALL_SEQUENTIAL_PLAY
            indexIncrease {
                if (it) {
                    preDuration = 0L
                    seekbar_video.progress = 100
                    tv_current_duration.text = tv_total_duration.text
                } else {
                    /** 更新当前素材的播放进度*/
                    updateCurrentSliceProgress()
                }
            }
        }
        val videoPath = getCurrentVideoList()[currentSliceIndex]
        setPathToVideoView(videoPath)
    }


    /**
     * Like onSingleComplete, but playback continues into the next slice. Only wrapping past the
     * last slice stops it at 100%; the first file is then loaded without autoPlay.
     */
    private fun onAllSequentialComplete() {
        preDuration += vv_preview.duration
        currentSliceIndex++
        if (currentSliceIndex >= getCurrentVideoList().size) {
            currentSliceIndex = 0
            indexIncrease { isFinish ->
                autoPlay = !isFinish
                if (isFinish) {
                    preDuration = 0L
                    currentStatus = STATUS_STOP
                    updatePlayUi()
                    stopUpdateProgress()
                    seekbar_video.progress = 100
                    videoProgress = seekbar_video.progress
                    tv_current_duration.text = tv_total_duration.text
                    iv_play.isEnabled = false
                }
            }
        }
        val videoPath = getCurrentVideoList()[currentSliceIndex]
        setPathToVideoView(videoPath)
    }

    /** 视频素材index++*/
    private fun indexIncrease(isPlay: ((Boolean) -> Unit)? = null) {
        /** 当前播放片段index++*/
        currentIndex++
        /** 当前index超过素材列表长度时，从第一个片段开始播放*/
        if (currentIndex >= videoList.size) {
            currentIndex = 0
        }
        /** 是否播放完成*/
        val isFinish = currentIndex == 0
        isPlay?.apply { invoke(isFinish) }
    }

    private fun getCurrentVideoList(): ArrayList<String> {
        return videoList[currentIndex].videoList
    }

    /**
     * Builds one progress item per slice, then measures durations, which also sets the total time
     * label.
     */
    private fun initView() {
        rpv_preview.itemClickable = true
        rpv_preview.initCount(videoList.size, true)
        initTotalDuration()
    }

    /**
     * Runs synchronously in onCreate, reading every file's duration through one retriever that is
     * released afterwards. The sum goes into totalDuration, and each slice gets its own
     * VideoDuration.
     */
    private fun initTotalDuration() {
        videoDurations = arrayListOf()
        val mediaMetadataRetriever = MediaMetadataRetriever()
        val startTime = System.currentTimeMillis()
        for (slice in videoList) {
            val videoList = slice.videoList
            val videoDuration = VideoDuration()
            videoList.forEach {
                videoDuration.count ++
                mediaMetadataRetriever.setDataSource(it)
                val duration = mediaMetadataRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
                totalDuration += duration
                videoDuration.apply { videoDuration.totalDuration += duration }
                videoDuration.apply { videoDuration.addDuration(Pair(duration, it)) }
            }
            videoDurations.add(videoDuration)
        }
        mediaMetadataRetriever.release()
        val endTime = System.currentTimeMillis()
        tv_total_duration.text = formatTime(totalDuration)
    }

    /**
     * Per-slice entry of videoDurations; count grows together with durations, so it equals
     * durations.size.
     */
    private class VideoDuration(
            /** 片段(一次录制的视频素材List)中视频的总时长*/
            var totalDuration: Long = 0L,
            /** 片段(一次录制的视频素材List)中视频的个数*/
            var count: Int = 0,
            /** 片段(一次录制的视频素材List)中每个视频的时长与路径*/
            var durations: ArrayList<Pair<Long, String>> = arrayListOf()) {
        fun addDuration(pair: Pair<Long, String>) {
            durations.add(pair)
        }
    }

    /**
     * 将毫秒Long--->转换成String
     * @param duration
     * 毫秒(ms)
     * @return
     * 格式 00:00
     */
    private fun formatTime(duration: Long): String {
        /** 四舍五入取整*/
        val longVal = (duration + 500) / 1000
        // Example: 65499 ms becomes 65 s, giving "01:05", while 65500 becomes 66 s, giving
        // "01:06". Minutes are not capped, so one hour prints "60:00".
        val seconds = longVal % 60
        val minutes = longVal / 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Creates the videoDir folder if needed; the millisecond timestamp keeps names distinct
     * between activity instances.
     */
    private fun getOutputPath(): String {
        val date = System.currentTimeMillis()
        val fileName = "output${date}.mp4"
        val outPutFile = CameraContext.videoDir

        val file = File(outPutFile.toString())
        if (!file.exists()) file.mkdirs()
        return "$outPutFile/$fileName"

    }


    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Playback is released and marked STOP, but videoProgress is kept for onResume to seek back
     * to.
     */
    override fun onPause() {
        vv_preview.stopPlayback()
        currentStatus = STATUS_STOP
        updatePlayUi()
        super.onPause()
        stopUpdateProgress()
    }

    /**
     * Resets to START and seeks to the saved progress; seekTo loads a file with autoPlay on, so
     * the prepared listener resumes playback (except at 100).
     */
    override fun onResume() {
        super.onResume()
        iv_play.isEnabled = false
        autoPlay = true
        currentStatus = STATUS_START
        updatePlayUi()
        seekTo(videoProgress)
    }

    /**
     * Delegates every key to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
