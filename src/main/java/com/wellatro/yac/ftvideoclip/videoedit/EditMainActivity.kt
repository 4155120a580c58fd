/*
 * Hosts a video editing screen. It checks the source video named in the intent, waits until the
 * bottom bar has been laid out, sizes a GL preview to the video's aspect ratio, and then builds
 * the editor and starts playback. Bottom panels for background music, trimming and text stickers
 * are shown and hidden through viewOperator. Music lists and download results arrive through
 * CameraContext.audioAction, and requests go out through CameraContext.videoClipListener; a
 * finished trim replaces the editor's source. Saving writes to editVideoPath, reports a file and a
 * thumbnail to videoClipListener, and closes the activity.
 */
package com.wellatro.yac.ftvideoclip.videoedit

import android.graphics.Color
import android.graphics.Typeface
import android.media.ThumbnailUtils
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLPaintView
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.wellatro.yac.ftvideoclip.CameraContext.INSTANCE as CameraContext
import com.wellatro.yac.ftvideoclip.R
import com.wellatro.yac.ftvideoclip.listener.AudioAction
import com.wellatro.yac.ftvideoclip.ui.video.ProgressDialog
import com.wellatro.yac.ftvideoclip.utils.FileUtil
import com.wellatro.yac.ftvideoclip.utils.GsonUtils
import com.wellatro.yac.ftvideoclip.videoedit.adapter.BackgroundMusicAdapter
import com.wellatro.yac.ftvideoclip.videoedit.listener.EndlessRecyclerOnScrollListener
import com.wellatro.yac.ftvideoclip.videoedit.listener.OnStickerOperateListener
import com.wellatro.yac.ftvideoclip.videoedit.listener.OnTextBottomOperateListener
import com.wellatro.yac.ftvideoclip.videoedit.listener.OnTrimBottomOperateListener
import com.wellatro.yac.ftvideoclip.videoedit.model.BackgroundMusic
import com.wellatro.yac.ftvideoclip.videoedit.model.BackgroundMusicItem
import com.wellatro.yac.ftvideoclip.videoedit.model.DownloadState
import com.wellatro.yac.ftvideoclip.videoedit.util.Utils
import com.wellatro.yac.ftvideoclip.videoedit.util.ViewOperator
import com.wellatro.yac.ftvideoclip.videoedit.view.ListBottomView
import com.wellatro.yac.ftvideoclip.videoedit.view.StickerTextView
import com.wellatro.yac.ftvideoclip.videoedit.view.TextBottomView
import com.wellatro.yac.ftvideoclip.videoedit.view.TrimBottomView

import java.io.File

@NBSInstrumented
class EditMainActivity : AppCompatActivity() {
    /**
     * Path the editor currently reads from; it starts as the intent's video and is replaced by the
     * trimmed file after each successful trim.
     */
    var srcVideoPath: String? = null
    var shortVideoEditor: PLShortVideoEditor? = null
    /**
     * Duration in milliseconds of the current source, read from mediaFile; it is compared with
     * maxTrimRange to decide whether the trim panel is forced open.
     */
    var totalDuration: Long = 0
    private var musicBottomView: ListBottomView? = null
    var trimBottomView: TrimBottomView? = null
    var textBottomView: TextBottomView? = null
    lateinit var viewOperator: ViewOperator
    /**
     * Last trimmed file, removed by deleteTrimTempVideo; it is assigned after that delete call in
     * the trim success path, so the delete removes the previous trim output and not the new one.
     */
    var trimPath: String? = null
    /**
     * Destination of the final save, built once in onCreate after the edit directory has been
     * emptied.
     */
    var editVideoPath: String = ""
    var currentTextView: StickerTextView? = null
    private lateinit var mediaFile: PLMediaFile
    /**
     * Cleared in initPreViewLayout when rotation is 90 or 270; it decides whether keyboard shifts
     * in the text panel move the video.
     */
    var isHorizontalVideo = true
    /**
     * Upward offset (top - oldTop, so negative) of preview_layout from its first upward layout
     * change; transListener subtracts it so the video moves only by the part not already applied.
     */
    var transYVideo = 0
    /**
     * Latest upward offset of iv_edit_play, also reused when the colour list is shown.
     */
    var transYFlag: Int = 0
    /**
     * Read from the from_scenes extra; when it is true, a back press skips onCancel.
     */
    private var isFromScenes = false

    private val loadingDialog: ProgressDialog by lazy {
        ProgressDialog.newInstance("保存中")
    }

    /**
     * Longest allowed clip in milliseconds; onCreate overwrites it with
     * CameraContext.clipVideoMaxTime times 1000.
     */
    var maxTrimRange = 60 * 1000L
    /**
     * Shortest allowed clip, with a floor of 5000 ms. The min_trim extra can only raise it: 3000
     * keeps 5000, while 8000 becomes 8000.
     */
    private var minTrimRange = 5 * 1000L
    /**
     * List shown by musicItemAdapter; after a refresh, index 0 is the blank entry that has no
     * file.
     */
    val backgroundMusic = BackgroundMusic()

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_main)
        // Lets the keyboard resize the layout, which moves views and fires the layout-change
        // listeners set in initListener.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Empties the edit output directory before a new output name is chosen for this session.
        FileUtil.deleteDir(CameraContext.videoEditDir)
        editVideoPath = getOutputPath()
        isFromScenes = intent.getBooleanExtra("from_scenes", false)
        maxTrimRange =  CameraContext.clipVideoMaxTime * 1000
        val minTime = intent.getLongExtra("min_trim", minTrimRange)
        minTrimRange = if (minTime < minTrimRange) minTrimRange else minTime
        var srcPath = intent.getStringExtra("video_path")
        srcPath?.let { path ->
            val srcFile = File(path)
            // A path to a missing file shows a toast and closes the activity. For an existing
            // file, setup runs in the order data, views, listeners.
            if (!srcFile.exists()) {
                Toast.makeText(this, "视频文件不存在", Toast.LENGTH_LONG).show()
                finish()
            } else {
                // Must run first, because the layout callback registered in initView reads
                // srcVideoPath and mediaFile through initPreViewLayout.
                initVariableData(path)
                initView()
                initListener()
            }
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Defers preview sizing and editor creation until ll_bottom_view has been measured, because
     * initPreViewLayout subtracts that view's height from the screen height.
     */
    private fun initView() {
        val flView = findViewById<LinearLayout>(R.id.ll_bottom_view)
        val viewTreeObserver = flView.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the editor is created a single time, even though global
                // layout fires on every layout pass.
                findViewById<LinearLayout>(R.id.ll_bottom_view)
                        .viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                initPreViewLayout()
                val previewGLSurfaceView = findViewById<GLSurfaceView>(R.id.preview)
                // The first setting keeps the original file; trimmed sources are later set with
                // false.
                val setting = getEditSetting(srcVideoPath!!, editVideoPath, true)
                shortVideoEditor = PLShortVideoEditor(previewGLSurfaceView, setting)
                shortVideoEditor?.startPlayback()
                // A source longer than maxTrimRange opens the trim panel immediately; onTrimClose
                // then leaves the activity if the video is still too long.
                if (totalDuration > maxTrimRange) {
                    findViewById<TextView>(R.id.tv_edit_video_crop).performClick()
                }
            }
        })
        // Created synchronously, before the layout callback runs, so the panel methods and onStop
        // can use it.
        viewOperator = ViewOperator(
                findViewById(R.id.root_layout),
                findViewById(R.id.title_layout),
                findViewById(R.id.ll_bottom_view),
                findViewById(R.id.video_edit_layout)
        )
    }

    /**
     * Also called after each trim with the new file, so mediaFile and totalDuration follow the
     * editor's current source.
     */
    internal fun initVariableData(srcVideoPath: String) {
        this.srcVideoPath = srcVideoPath
        mediaFile = PLMediaFile(srcVideoPath)
        totalDuration = mediaFile.durationMs
    }

    /**
     * Fits the video into the screen area above the bottom bar while keeping its aspect ratio,
     * then centers the container.
     */
    internal fun initPreViewLayout() {
        val frameLayout = findViewById<FrameLayout>(R.id.preview_layout)
        val layoutParams = frameLayout.layoutParams as RelativeLayout.LayoutParams
        val gLSurfaceView = findViewById<GLSurfaceView>(R.id.preview)
        val videoParams = gLSurfaceView.layoutParams as FrameLayout.LayoutParams
        var width = mediaFile.videoWidth
        var height = mediaFile.videoHeight
        val rotation = mediaFile.videoRotation
        // Rotated videos display with swapped dimensions, so width and height are exchanged before
        // fitting.
        if (rotation == 90 || rotation == 270) {
            isHorizontalVideo = false
            val temp = height
            height = width
            width = temp
        }
        val screenW: Int = Utils.getScreenSize(this).x
        val screenH: Int = Utils.getScreenSize(this).y - findViewById<LinearLayout>(R.id.ll_bottom_view).height

        // The larger ratio marks the limiting side. Example: a 1920x1080 video in a 1080x1600 area
        // gives 1.78 against 0.675, so width becomes 1080 and height 1080*1080/1920 = 607.
        if (1.0f * width / screenW >= 1.0f * height / screenH) {
            videoParams.width = screenW
            videoParams.height = (1.0f * height * screenW / width).toInt()
        } else {
            // Example: a swapped 1080x1920 video in a 1080x1600 area gives 1.0 against 1.2, so
            // height becomes 1600 and width 1080*1600/1920 = 900.
            videoParams.height = screenH
            videoParams.width = (1.0f * width * screenH / height).toInt()
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        findViewById<FrameLayout>(R.id.preview_layout).layoutParams = layoutParams
        findViewById<GLSurfaceView>(R.id.preview).layoutParams = videoParams
    }

    /**
     * Packs the source, the destination and the keep-original flag into the setting used when the
     * editor is built or its source is reset after a trim.
     */
    internal fun getEditSetting(sourcePath: String, destPath: String, keepOriginFile: Boolean): PLVideoEditSetting {
        val setting = PLVideoEditSetting()
        setting.sourceFilepath = sourcePath
        setting.destFilepath = destPath
        setting.isKeepOriginFile = keepOriginFile
        return setting
    }

    /**
     * Created along with the activity and reused each time the music panel opens.
     */
    val musicItemAdapter: BackgroundMusicAdapter = BackgroundMusicAdapter(this)
    /**
     * Index of the confirmed music entry; it is restored on cancel and when the panel reopens.
     */
    var audioPosition = 0
    /**
     * Index of the entry currently previewed, which can differ from audioPosition until the user
     * confirms.
     */
    var audioSeletedPosition = 0
    /**
     * The first call builds the panel, wires its listeners, installs audioAction and requests data
     * from the host. Later calls only reset the marks to the confirmed entry before showing the
     * panel.
     */
    internal fun showMusicBottomView() {
        // 只创建一次
        if (musicBottomView == null) {
            musicBottomView = ListBottomView(this)
            musicBottomView?.setOnBottomViewListener(object : ListBottomView.OnBottomViewListener {
                override fun onCancelClicked() {
                    viewOperator.hideBottomView()
                    // Cancel reverts the audio only if the preview changed. A confirmed entry
                    // without a file on disk, such as index 0, restores the original sound.
                    if (audioSeletedPosition != audioPosition) {
                        if (!TextUtils.isEmpty(backgroundMusic[audioPosition].source_path)
                                && File(backgroundMusic[audioPosition].source_path).exists()) {
                            // The mix is cleared, then set to the confirmed file, and the original
                            // track is muted.
                            shortVideoEditor?.setAudioMixFile(null)
                            shortVideoEditor?.setAudioMixFile(backgroundMusic[audioPosition].source_path)
                            shortVideoEditor?.muteOriginAudio(true)
                        } else {
                            shortVideoEditor?.setAudioMixFile(null)
                            shortVideoEditor?.muteOriginAudio(false)
                        }
                    }
                }

                override fun onConfirmClicked() {
                    viewOperator.hideBottomView()
                    // Confirm only records the previewed index as the accepted one.
                    audioPosition = audioSeletedPosition
                }
            })
            // The audioAction callbacks are set here, before onAudioDataRefresh is requested
            // below.
            initMusicAction()
            musicItemAdapter.setOnMusicSelectListener(object : BackgroundMusicAdapter.OnMusicSelectListener {
                override fun onMusicSelected(position: Int) {
                    selectedAudio(position, false)
                }

                override fun onMusicDownload(position: Int) {
                    // Remembered so that downloadAudioComplete can auto-select this item if it is
                    // still the one being previewed.
                    lastDownloadAudioPosition = position
                    // The entry is marked downloading and redrawn right away; the host receives
                    // only its audio_id.
                    backgroundMusic[position].download_state = DownloadState.DOWNLOADING.value
                    musicItemAdapter.notifyItemChanged(position)
                    CameraContext.videoClipListener?.onAudioDataDownload(backgroundMusic[position].audio_id)
                }
            })


            musicBottomView?.init(musicItemAdapter)

            CameraContext.videoClipListener?.onAudioDataRefresh()
            // Scrolling to the end requests more entries from the host.
            musicBottomView?.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                override fun onLoadMore() {
                    CameraContext.videoClipListener?.onAudioDataLoadMore()
                }
            })
        } else {
            // 恢复为已确认的音乐选择
            selectedAudio(audioPosition, true)
        }
        viewOperator.showBottomView(musicBottomView)
    }

    /**
    1.直接点击选择
    2.直接点击下载，下载完成后默认选择
     */
    internal fun selectedAudio(position: Int, isClose: Boolean) {
        // Records the preview index even when the item is not downloaded yet;
        // downloadAudioComplete relies on this to select the item once its file arrives. Index 0
        // skips the download check.
        audioSeletedPosition = position
        if (position != 0) {
            if (backgroundMusic[position].download_state != DownloadState.COMPLETE.value) {
                return
            }
        }
        // Only the old selection and the new index are changed and redrawn, which leaves a single
        // selected entry. Example: moving from 3 to 5 updates rows 3 and 5 only.
        for ((i, audio) in backgroundMusic.withIndex()) {
            if (audio.selected || i == position) {
                audio.selected = i == position
                musicItemAdapter.notifyItemChanged(i)
            }
        }
        // When isClose is true, only the list marks are updated and the editor's audio is left as
        // it is.
        if (!isClose) {
            val musicPath = backgroundMusic[position].source_path
            // A null path changes nothing. An empty path or a missing file drops the mix and
            // unmutes the original sound.
            if (musicPath != null) {
                if (!TextUtils.isEmpty(musicPath) && File(musicPath).exists()) {
                    shortVideoEditor?.setAudioMixFile(null)
                    shortVideoEditor?.setAudioMixFile(musicPath)
                    shortVideoEditor?.muteOriginAudio(true)
                } else {
                    shortVideoEditor?.setAudioMixFile(null)
                    shortVideoEditor?.muteOriginAudio(false)
                }
                // Loops the mixed track.
                shortVideoEditor?.setAudioMixLooping(true)
            }
        }
    }

    /**
     * Installs the callbacks for music lists and download results; onDestroy clears them.
     */
    private fun initMusicAction() {
        CameraContext.audioAction = object : AudioAction {
            override fun setAudioData(json: String?) {
                // A full refresh rebuilds the list with a blank first entry ahead of the parsed
                // items, so index 0 stays the entry without a file.
                backgroundMusic.clear()
                backgroundMusic.add(BackgroundMusicItem("", true, "", "", ""))
                val list = GsonUtils.getINSTANCE().fromJson<BackgroundMusic>(json, BackgroundMusic::class.java)
                // A null parse result leaves only the blank entry.
                list?.let {
                    backgroundMusic.addAll(it)
                }
                musicItemAdapter.setData(backgroundMusic)
            }

            override fun addAudioData(json: String?) {
                val list = GsonUtils.getINSTANCE().fromJson<BackgroundMusic>(json, BackgroundMusic::class.java)
                list?.let {
                    // Load-more results are appended after the existing entries, and no blank
                    // entry is added.
                    backgroundMusic.addAll(it)
                    musicItemAdapter.addData(it)
                }
            }

            override fun loadAudioDataFail(isLoadMore: Boolean) {

            }

            override fun downloadAudioProgress(audioId: String, progress: Int) {

            }

            override fun downloadAudioComplete(audioId: String, audioPath: String) {
                // Every entry with a matching audio_id is marked complete and given the local
                // path.
                for ((i, data) in backgroundMusic.withIndex()) {
                    if (audioId == data.audio_id) {
                        data.download_state = DownloadState.COMPLETE.value
                        data.is_downloading = false
                        data.source_path = audioPath
                        musicItemAdapter.notifyItemChanged(i)
                        // Auto-selects only if the downloaded row is still the one being
                        // previewed. The id check guards against that index now holding a
                        // different song.
                        if (lastDownloadAudioPosition == audioSeletedPosition) {
                            // 再次判断是否同一首歌
                            if (audioId == backgroundMusic[lastDownloadAudioPosition].audio_id) {
                                selectedAudio(lastDownloadAudioPosition, false)
                            }
                        }
                    }
                }
            }

            override fun downloadAudioFail(audioId: String) {
                // Resets each matching entry so it can be requested again, and redraws the whole
                // list.
                for ((i, data) in backgroundMusic.withIndex()) {
                    if (audioId == data.audio_id) {
                        data.download_state = DownloadState.NOT.value
                        Utils.showToast(this@EditMainActivity, "下载失败")
                        musicItemAdapter.notifyDataSetChanged()
                    }
                }
            }

        }
    }

    private fun initListener() {
        // Tapping the video area ends sticker editing, but only while the text panel is hidden.
        findViewById<RelativeLayout>(R.id.video_edit_layout).setOnClickListener {
            val stick = currentTextView
            if (stick != null && stick.isEditable && textBottomView != null) {
                if (!textBottomView!!.isShown) {
                    stick.isEditable = false
                }
            }
        }
        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
        // When iv_edit_play moves up, a vertical video is shifted by the new offset minus what
        // preview_layout already moved. Example: transYFlag -400 with transYVideo -150 translates
        // the video by -250.
        transListener = object : View.OnLayoutChangeListener {
            // 记录布局上移的距离
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                if (top < oldTop) {
                    transYFlag = top - oldTop
                    if (!isHorizontalVideo)
                        translateVideoView(transYFlag - transYVideo)
                }
            }
        }
        // One-shot: records the first upward move of preview_layout, then removes itself.
        findViewById<FrameLayout>(R.id.preview_layout).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                if (top < oldTop) {
                    transYVideo = top - oldTop
                    findViewById<FrameLayout>(R.id.preview_layout).removeOnLayoutChangeListener(this)
                }
            }
        })

        findViewById<Button>(R.id.btn_finish).setOnClickListener {
            // The loading dialog is shown and sticker editing is turned off before the save
            // starts.
            loadingDialog.show(supportFragmentManager, "dialog")
            currentTextView?.isEditable = false
            // The save listener is set again on each tap, before save() is called.
            shortVideoEditor?.setVideoSaveListener(object : PLVideoSaveListener {
                override fun onProgressUpdate(percentage: Float) {
                }

                override fun onSaveVideoSuccess(destFile: String?) {
                    // Save callbacks move to the UI thread before they touch dialogs or finish the
                    // activity.
                    runOnUiThread {
                        // Reports the edited file if it exists, otherwise the source. If neither
                        // exists, no onComplete is sent, but the activity still finishes.
                        if (File(editVideoPath).exists()) {
                            CameraContext.videoClipListener?.onComplete(File(editVideoPath),
                                    ThumbnailUtils.createVideoThumbnail(editVideoPath, MediaStore.Video.Thumbnails.MINI_KIND))
                        } else if (File(srcVideoPath).exists()) {
                            CameraContext.videoClipListener?.onComplete(File(srcVideoPath),
                                    ThumbnailUtils.createVideoThumbnail(srcVideoPath, MediaStore.Video.Thumbnails.MINI_KIND))
                        }
                        deleteTrimTempVideo()
                        loadingDialog.dismiss()
                        loadingDialog.onComplete("保存成功")
                        finish()
                    }
                }

                // A failed save reports onFail and also closes the activity.
                override fun onSaveVideoFailed(errorCode: Int) {
                    runOnUiThread {
                        CameraContext.videoClipListener?.onFail()
                        loadingDialog.dismiss()
                        loadingDialog.onComplete("保存失败")
                        finish()
                    }
                }

                override fun onSaveVideoCanceled() {
                }
            })
            shortVideoEditor?.save()
        }

        findViewById<TextView>(R.id.tv_edit_video_music).setOnClickListener { showMusicBottomView() }
        findViewById<TextView>(R.id.tv_edit_video_crop).setOnClickListener { showTrimBottomView() }
        findViewById<TextView>(R.id.gif_sticker_btn).setOnClickListener { showTextBottomView() }

    }

    /**
     * Sends onCancel unless the screen was opened from scenes; onTrimClose also routes here for
     * over-long videos.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!isFromScenes)
            CameraContext.videoClipListener?.onCancel()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        // The editor is null until the first layout pass, so on the first onResume this call does
        // nothing.
        shortVideoEditor?.startPlayback()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
        // Stops playback and hides any open panel when the activity leaves view.
        shortVideoEditor?.stopPlayback()
        viewOperator.hideBottomView()
    }

    override fun onDestroy() {
        super.onDestroy()
        trimBottomView?.destroy()
        // Unregisters the music callbacks set in initMusicAction.
        CameraContext.audioAction = null
    }

    /**
     * Builds a new trim panel on every call from the current source, which after an earlier trim
     * is the trimmed file.
     */
    internal fun showTrimBottomView() {
        val srcPath = srcVideoPath
        if (srcPath != null && File(srcPath).exists()) {
            var trimLoading: ProgressDialog? = null
            trimBottomView = TrimBottomView(this)
            // 需要拿到原始视频的地址
            trimBottomView?.initData(shortVideoEditor, srcPath, getTrimTempPath(), maxTrimRange, minTrimRange)
            trimBottomView?.setTrimOperateListener(object : OnTrimBottomOperateListener {
                override fun onTrimStart() {
                    // trimLoading is a local variable captured by the listener, so the start and
                    // result callbacks share the same dialog.
                    trimLoading = ProgressDialog.newInstance("裁剪中")
                    trimLoading?.show(supportFragmentManager, "trim")
                }

                override fun onVideoRangeChanged(startTime: Long, endTime: Long) {
                }

                override fun onTrimClose() {
                    viewOperator.hideBottomView()
                    // totalDuration is refreshed after each trim, so closing leaves the editor
                    // only while the source is still longer than maxTrimRange.
                    if (totalDuration > maxTrimRange) {
                        onBackPressed()
                    }
                }

                override fun onSaveVideoSuccess(path: String?) {
                    // Results are posted to the panel's view so that dialogs and views change on
                    // the UI thread.
                    trimBottomView?.post {
                        trimLoading?.dismiss()
                        path?.let {
                            // The video area is clicked before and after the source swap; its
                            // click handler ends sticker editing when the text panel is hidden.
                            findViewById<RelativeLayout>(R.id.video_edit_layout).performClick()
                            // The trimmed file becomes the new source with keepOriginFile set to
                            // false, and output still goes to editVideoPath.
                            shortVideoEditor?.setVideoEditSetting(getEditSetting(it, editVideoPath, false))
                            addTrigger()
                            // Refreshes mediaFile and totalDuration for the new source.
                            initVariableData(it)
                            viewOperator.hideBottomView()
                            findViewById<RelativeLayout>(R.id.video_edit_layout).performClick()
                            // Deletes the previous trim output before trimPath is pointed at the
                            // new one.
                            deleteTrimTempVideo()
                            trimPath = it
                        }
                    }
                }

                override fun onSaveVideoFailed(errorCode: Int) {
                    trimBottomView?.post {
                        trimLoading?.dismiss()
                        Toast.makeText(this@EditMainActivity, "裁剪失败", Toast.LENGTH_SHORT).show()
                    }
                }

            })
            viewOperator.showBottomView(trimBottomView)
        } else {
            Toast.makeText(this, "视频文件不存在", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Assigned in initListener. Opening the text panel and selecting a sticker add it to
     * iv_edit_play, and onOK removes it.
     */
    lateinit var transListener: View.OnLayoutChangeListener

    /**
     * Index of the most recent download request.
     */
    private var lastDownloadAudioPosition = 0

    /**
     * Each call adds a new sticker with the placeholder text and opens the text panel for it; the
     * panel view is created once and then reused.
     */
    internal fun showTextBottomView() {
        // 监听键盘弹出引起的布局变化
        val container = findViewById<ImageView>(R.id.iv_edit_play)
        container.addOnLayoutChangeListener(transListener)
        if (textBottomView == null) {
            textBottomView = TextBottomView(this)
        }
        // The listener is replaced on each call, and its callbacks capture container.
        textBottomView!!.setTextOperateListener(object : OnTextBottomOperateListener {
            override fun onOK() {
                // On OK the sticker is removed if its text is blank, or if it still shows the
                // placeholder while the input field is empty. Example: placeholder text with typed
                // input is kept.
                var delete = true
                if (!(currentTextView?.text.toString()).isBlank()) {
                    if ((currentTextView?.text.toString()) != "添加文字") {
                        delete = false
                    } else {
                        val input = textBottomView!!.findViewById<EditText>(R.id.input_et)
                        if (input.text.toString().isNotEmpty()) {
                            delete = false
                        }
                    }
                }
                if (delete) {
                    shortVideoEditor!!.removeTextView(currentTextView!!)
                }
                // Stops watching layout shifts and returns the video to its original position.
                container.removeOnLayoutChangeListener(transListener)
                translateVideoView(0)
                currentTextView?.isEditable = false
                viewOperator.hideBottomView()
            }

            override fun onColorListShow() {
                // The colour list uses the last measured offset of iv_edit_play.
                translateVideoView(transYFlag)
            }

            override fun onTextEditShow() {
                // Horizontal videos return to no shift while the text is being edited.
                if (isHorizontalVideo)
                    translateVideoView(0)
            }

        })
        // Only one sticker is editable at a time, so the previous one is locked before the new one
        // takes over.
        if (currentTextView != null) {
            currentTextView?.isEditable = false
        }
        currentTextView = createText()
        shortVideoEditor!!.addTextView(currentTextView!!)

        textBottomView!!.setCurrentStickerText(currentTextView!!, false)
        viewOperator.showBottomView(textBottomView)
        // After 100 ms, a sticker whose bottom lies below the panel's top is moved above it.
        // Example: with the panel top at 1200 and a sticker height of 80, y becomes 1200-80-50 =
        // 1070.
        currentTextView?.postDelayed({
            if (textBottomView!!.top < currentTextView!!.bottom) {
                currentTextView!!.y = textBottomView!!.top.toFloat() - currentTextView!!.height - 50
            }
        }, 100)
    }

    /**
     * Builds an editable, bold, white sticker with the placeholder text; its listener handles
     * double taps, selection and deletion.
     */
    private fun createText(): StickerTextView {
        val text = StickerTextView(this)
        text.text = "添加文字"
        text.typeface = Typeface.DEFAULT_BOLD
        text.setTextColor(Color.WHITE)
        text.isEditable = true
        text.showEdit(false)
        text.setFramePadding(10)
        text.setFrameWidth(6)
        text.setOnStickerOperateListener(object : OnStickerOperateListener {
            override fun onStickerSelected(stickerTextView: StickerTextView) {
                // tag holds the time of the previous selection. A second selection within 300 ms
                // counts as a double tap and opens the text panel for that sticker instead.
                if (stickerTextView.tag != null) {
                    val downTime = System.currentTimeMillis()
                    if (downTime - (stickerTextView.tag as Long) < 300) {
                        viewOperator.showBottomView(textBottomView)
                        textBottomView?.setCurrentStickerText(stickerTextView)
                        return
                    }
                }
                // A plain selection starts tracking layout shifts, locks the old sticker and makes
                // this one current.
                findViewById<ImageView>(R.id.iv_edit_play).addOnLayoutChangeListener(transListener)
                if (currentTextView != null) {
                    currentTextView?.isEditable = false
                }
                currentTextView = stickerTextView
                currentTextView?.isEditable = true
                if (textBottomView?.isShown == true) {
                    textBottomView!!.setCurrentStickerText(currentTextView!!)
                }
                // Stored for the double-tap check on the next selection.
                stickerTextView.tag = System.currentTimeMillis()
            }

            override fun onEditClicked(stickerTextView: StickerTextView) {
            }

            override fun onDeleteClicked(stickerTextView: StickerTextView) {
                // After removal, the text panel is asked to perform its OK action.
                shortVideoEditor!!.removeTextView(stickerTextView)
                textBottomView?.performOkClick()
            }

        })
        return text
    }


    /**
     * Moves the whole edit area vertically: 0 restores it, and negative values shift it up.
     */
    internal fun translateVideoView(transY: Int) {
        findViewById<RelativeLayout>(R.id.video_edit_layout).translationY = transY.toFloat()
    }

    /**
     * 编辑后视频的输出路径
     */
    private fun getOutputPath(): String {
        // The timestamp in the name gives each output a distinct file name.
        val outputFileName = "videoedit" + System.currentTimeMillis() + ".mp4"
        val editDir =  CameraContext.videoEditDir.toString()
        val file = File(editDir)
        // Creates the directory if it is missing.
        if (!file.exists()) file.mkdirs()
        return "$editDir/$outputFileName"
    }

    /**
     * 裁剪作为临时中间文件使用
     */
    private fun getTrimTempPath(): String {
        // Trim output goes to the temporary directory, which is separate from the edit output.
        val outputFileName = "videotrim" + System.currentTimeMillis() + ".mp4"
        val editDir =  CameraContext.videoTemporaryDir.toString()
        val file = File(editDir)
        if (!file.exists()) file.mkdirs()
        return "$editDir/$outputFileName"
    }

    internal fun deleteTrimTempVideo() {
        // Does nothing before the first trim, while trimPath is null.
        if (trimPath != null) {
            val file = File(trimPath)
            if (file.exists()) {
                FileUtil.deleteDir(file)
            }
        }
    }

    /**
     * 添加一个 1x1 且不可绘制的画笔视图
     */
    internal fun addTrigger() {
        // Called after the trimmed source is set. The view copies the preview's layout params and
        // is given a timeline from 0 to 1 on the editor.
        val jpaintView = PLPaintView(this, 1, 1)
        jpaintView.setPaintColor(resources.getColor(R.color.color_000000))
        val surfaceView = findViewById<GLSurfaceView>(R.id.preview)
        jpaintView.layoutParams = surfaceView.layoutParams
        jpaintView.setPaintSize(1)
        jpaintView.isPaintEnable = false
        shortVideoEditor?.addPaintView(jpaintView)
        shortVideoEditor?.setViewTimeline(jpaintView, 0, 1)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }


    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }


    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }
}
