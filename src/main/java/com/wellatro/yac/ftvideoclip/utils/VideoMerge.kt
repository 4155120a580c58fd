/*
 * Joins a list of recorded clips into one MPEG-4 file on a background thread, copying compressed
 * samples without re-encoding. mergeVideo starts a MergeRunnable, which first scans the clips for
 * a video format and an audio format. It then sets up a MediaMuxer with those two tracks and
 * copies each clip in list order, shifting its timestamps past the previous clip. Progress and the
 * final result go back as messages to a main-thread Handler, which calls the listeners. cancel
 * raises a flag that the worker checks between clips, and drops messages not yet delivered.
 */
package com.wellatro.yac.ftvideoclip.utils

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.wellatro.yac.ftvideoclip.template.FacingState
import com.wellatro.yac.ftvideoclip.template.MergeVideoItem
import com.wellatro.yac.ftvideoclip.template.ScreenState
import java.nio.ByteBuffer

class VideoMerge {

    companion object {
        private const val TAG = "VideoMerge"

        private const val EVENT_UPDATE_PROGRESS = 1

        private const val EVENT_UPDATE_RESULT = 2

    }

    private var mergeListener: ((success: Boolean) -> Unit)? = null
    private var progressListener: ((progress: Int) -> Unit)? = null

    private var workRunnable: MergeRunnable? = null

    /**
     * Runs on the main looper, so both listeners are invoked on the main thread; msg.obj carries
     * an Int percentage for progress and a Boolean for the result, and a message arriving while
     * its listener is null is dropped.
     */
    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                EVENT_UPDATE_PROGRESS ->
                    progressListener?.invoke(msg.obj as Int)
                EVENT_UPDATE_RESULT ->
                    mergeListener?.invoke(msg.obj as Boolean)
            }
            super.handleMessage(msg)
        }
    }

    private var outputPath = ""

    /**
     * An empty list returns at once with no callback. Each call starts a new thread and replaces
     * workRunnable, so cancel reaches only the most recent merge.
     */
    fun mergeVideo(list: ArrayList<MergeVideoItem>, outputPath: String) {
        if (list.isEmpty()) {
            return
        }

        this.outputPath = outputPath
        workRunnable = MergeRunnable(list, outputPath)
        Thread(workRunnable).start()
    }

    fun setOnMergeResultListener(mergeListener: (success: Boolean) -> Unit) {
        this.mergeListener = mergeListener
    }

    fun setProgressListener(progressListener: (progress: Int) -> Unit) {
        this.progressListener = progressListener
    }

    /**
     * The worker stops only between clips, and queued messages are removed, so a cancelled merge
     * may report nothing at all.
     */
    fun cancel(){
        workRunnable?.cancel()

        uiHandler.removeMessages(EVENT_UPDATE_PROGRESS)
        uiHandler.removeMessages(EVENT_UPDATE_RESULT)
    }

    /**
     * 内部实现
     */
    @SuppressLint("WrongConstant")
    private inner class MergeRunnable(private val videoList: ArrayList<MergeVideoItem>, private val outputPath: String) :
            Runnable {
        private var muxer: MediaMuxer? = null
        /**
         * Accumulated start time in microseconds, added to every sample of the current clip so
         * that clips follow one another on the output timeline.
         */
        private var ptsOffset: Long = 0

        private lateinit var videoFormat: MediaFormat
        private lateinit var audioFormat: MediaFormat

        private var outVideoTrackIndex: Int = 0
        private var outAudioTrackIndex: Int = 0

        /**
         * One buffer of 1,048,576 bytes, shared by both tracks and every clip, so samples are
         * copied one at a time.
         */
        private val readBuffer: ByteBuffer by lazy {
            ByteBuffer.allocate(1 shl 20)
        }

        /**
         * Set by cancel from another thread and polled between clips and between files in
         * findAVFormat.
         */
        private var stop = false;

        override fun run() {

            // Without both a video and an audio format the muxer cannot be given its two tracks,
            // so the run ends with no result message.
            if (!findAVFormat()) {
                return
            }

            muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // 90 degrees stays unless the first clip is portrait, which gives 90 for the back
            // camera and 270 otherwise; the first clip decides the orientation for the whole file.
            muxer!!.setOrientationHint(90)
            if (muxer == null) {
                return
            }
//            设置视频方向
            if (videoList[0].carmeraState.screenState == ScreenState.PORTRAIT.value) {
                if (videoList[0].carmeraState.facingState == FacingState.BACK.value) {
                    muxer!!.setOrientationHint(90)
                } else {
                    muxer!!.setOrientationHint(270)
                }
            }
            // Tracks must be added before start; the indices returned here route each sample in
            // copyAndWriteToFile.
            outVideoTrackIndex = muxer!!.addTrack(videoFormat)
            outAudioTrackIndex = muxer!!.addTrack(audioFormat)

            muxer?.start()

            val start = System.currentTimeMillis()

            LogUtil.e("start Merge  $start")

            // Returning from the forEachIndexed lambda skips only the current clip. After a
            // failure a false result is sent and later clips are still copied, while failed keeps
            // the success message from being sent; a stop skips all remaining clips without any
            // result.
            var failed = false
            videoList.forEachIndexed { index, videoItem ->
                if (stop){
                    return@forEachIndexed
                }
                if (!copyAndWriteToFile(videoItem.videoPath)) {
                    val msgResult = Message.obtain()
                    msgResult.what = EVENT_UPDATE_RESULT
                    msgResult.obj = false
                    uiHandler.sendMessage(msgResult)
                    failed = true
                    return@forEachIndexed
                } else {
                    val msg = Message.obtain()
                    msg.what = EVENT_UPDATE_PROGRESS
                    // For 3 clips this posts 33, 66, then 100.
                    msg.obj = (index + 1) * 100 / videoList.size
                    uiHandler.sendMessage(msg)

                    // Success is reported only after the last clip, and only if not cancelled and
                    // no clip failed.
                    if (index == videoList.size - 1 && !stop && !failed) {
                        val msgResult = Message.obtain()
                        msgResult.what = EVENT_UPDATE_RESULT
                        msgResult.obj = true
                        uiHandler.sendMessage(msgResult)
                    }
                }
            }


            // stop finalizes the MP4; an exception from stop or release is swallowed and no
            // further message is sent, so the result already posted stands.
            try {
                muxer?.stop()
                muxer?.release()

            } catch (e: Exception) {
                muxer = null
            }

            val end = System.currentTimeMillis()

            LogUtil.e("end Merge  $end")
            LogUtil.e("spend time ${end - start} ")
        }

        /**
         * Copies one clip's samples into the shared muxer and returns false if the file cannot be
         * opened or lacks either track. Two extractors over the same file let video and audio be
         * read independently and interleaved by timestamp.
         */
        private fun copyAndWriteToFile(path: String):Boolean {

            var videoPts: Long = 0
            var audioPts: Long = 0
            var lastPts = Math.max(videoPts, audioPts)

            val videoExtractor = MediaExtractor()
            try {
                videoExtractor.setDataSource(path)
            } catch (e: Exception) {
                videoExtractor.release()
                return false
            }

            val videoTrackIndex = selectTrack(videoExtractor, "video/")
            if (videoTrackIndex >= 0) {
                videoExtractor.selectTrack(videoTrackIndex)
            }else{
                return false
            }
            val audioExtractor = MediaExtractor()
            audioExtractor.setDataSource(path)
            val audioTrackIndex = selectTrack(audioExtractor, "audio/")
            if (audioTrackIndex >= 0) {
                audioExtractor.selectTrack(audioTrackIndex)
            }else{
                return false
            }
            // Each flag stays true while its track still has samples and becomes false once
            // readSampleData returns a negative size.
            var writeVideoEOS = true
            var writeAudioEOS = true

            while (true) {
                if (!writeVideoEOS && !writeAudioEOS) {
                    // The offset grows by the clip's last timestamp plus 10,000 us. A clip ending
                    // at 5,000,000 us with offset 0 makes the next clip start at 5,010,000 us.
                    ptsOffset += lastPts
                    ptsOffset += 10000
                    break
                }

                // copy video while it lags behind audio, or once audio has ended
                val writeDelay = 50000L
                // Example: audioPts 120,000 and videoPts 60,000 differ by 60,000, which exceeds
                // 50,000, so video is copied. If audio has finished, video is chosen; otherwise
                // audio is read.
                val copyVideo = (writeVideoEOS && (audioPts - videoPts) > writeDelay) || !writeAudioEOS

                val inSampleTrackIndex: Int
                val outSampleTrackIndex: Int

                val trackExtractor: MediaExtractor
                if (copyVideo) {
                    inSampleTrackIndex = videoTrackIndex
                    outSampleTrackIndex = outVideoTrackIndex
                    trackExtractor = videoExtractor
                } else {
                    inSampleTrackIndex = audioTrackIndex
                    outSampleTrackIndex = outAudioTrackIndex
                    trackExtractor = audioExtractor
                }

                readBuffer.rewind()
                val chunkSize = trackExtractor.readSampleData(readBuffer, 0)
                // A negative size ends this track only; continuing lets the other track drain.
                if (chunkSize < 0) {
                    if (inSampleTrackIndex == videoTrackIndex) {
                        writeVideoEOS = false
                    } else if (inSampleTrackIndex == audioTrackIndex) {
                        writeAudioEOS = false
                    }
                    continue
                }
                if (trackExtractor.sampleTrackIndex != inSampleTrackIndex) {
                    LogUtil.e("WEIRD: got sample from track "
                            + trackExtractor.sampleTrackIndex + ", expected " + inSampleTrackIndex)
                }

                // The raw clip time updates this track's position for interleaving, while the
                // muxer receives it shifted by ptsOffset.
                val presentationTimeUs = trackExtractor.sampleTime
                if (inSampleTrackIndex == videoTrackIndex) {
                    videoPts = presentationTimeUs
                } else {
                    audioPts = presentationTimeUs
                }

                lastPts = Math.max(videoPts, audioPts)

                val bufferInfo = MediaCodec.BufferInfo()
                bufferInfo.offset = 0
                bufferInfo.size = chunkSize
                bufferInfo.presentationTimeUs = presentationTimeUs + ptsOffset
                // Only sync samples get a flag; all other samples are written with flags 0.
                if ((trackExtractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                    bufferInfo.flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        MediaCodec.BUFFER_FLAG_KEY_FRAME
                    } else {
                        MediaCodec.BUFFER_FLAG_SYNC_FRAME
                    }
                }
                // Resets the position to 0 so the muxer reads the sample from the start, matching
                // bufferInfo.offset.
                readBuffer.rewind()
                muxer?.writeSampleData(outSampleTrackIndex, readBuffer, bufferInfo)
                // Moves only this extractor to its next sample; the other extractor stays where it
                // is.
                trackExtractor.advance()

                LogUtil.d("videoPts $videoPts audioPts $audioPts")
            }

            videoExtractor.release()
            audioExtractor.release()

            return true
        }

        /**
         * Takes the first video format and the first audio format found across the clips, possibly
         * from different files, and skips files that cannot be opened. Returns false if cancelled
         * or if either format never appears.
         */
        private fun findAVFormat(): Boolean {
            var gotVideoFormat = false
            var gotAudioFormat = false

            for (videoItem in videoList) {
                if (stop){
                    return false
                }
                val videoExtractor = MediaExtractor()
                try {
                    videoExtractor.setDataSource(videoItem.videoPath)
                } catch (e: Exception) {
                    videoExtractor.release()
                    continue
                }

                if (!gotVideoFormat) {
                    val index = selectTrack(videoExtractor, "video/")
                    if (index > -1) {
                        videoExtractor.selectTrack(index)
                        this.videoFormat = videoExtractor.getTrackFormat(index)
                        gotVideoFormat = true
                    }
                }

                if (!gotAudioFormat) {
                    val index = selectTrack(videoExtractor, "audio/")
                    if (index > -1) {
                        videoExtractor.selectTrack(index)
                        this.audioFormat = videoExtractor.getTrackFormat(index)
                        gotAudioFormat = true
                    }
                }
                videoExtractor.release()
            }

            return gotAudioFormat && gotVideoFormat
        }

        /**
         * Returns the first track whose MIME type contains the prefix, such as video/avc for
         * video/, or -1 when none does.
         */
        private fun selectTrack(extractor: MediaExtractor, mimePrefix: String): Int {
            val numTracks = extractor.trackCount
            for (i in 0 until numTracks) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime != null && mime.contains(mimePrefix)) {
                    return i
                }
            }
            return -1
        }

        /**
         * Only sets the flag; a clip already being copied runs to its end first.
         */
        fun cancel(){
            stop = true
        }
    }
}
