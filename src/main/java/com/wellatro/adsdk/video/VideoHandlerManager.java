/*
 * Routes video commands and media-player callbacks through two Handlers. Playback commands (play,
 * pause, resume, load, release) are posted to VideoEventHandler, which runs on its own background
 * thread. UI notifications are posted to VideoUIHandler, which runs on the main looper. The
 * doVideo* methods act on the player held by VideoManager, move its status and return an int
 * result code. The onVideo* methods forward to the presenter that VideoManager finds for a given
 * stream ID. Every posted message carries the current stream ID in arg1 and is dropped while that
 * ID is -1, so updateVideoHashCode must run before any send has an effect.
 */
package com.wellatro.adsdk.video;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.video.mediaplayer.IMediaPlayer;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;

import java.io.IOException;

/**
 * Manager that manages all handlers
 */
public final class VideoHandlerManager implements IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener {
    public static final String TAG = VideoHandlerManager.class.getSimpleName();
    private static final String HOSTURL_MIGU_SHORTVIDEO = "vod.gslb.cmvideo.cn";

    /**
     * Stream ID written into arg1 of every outgoing message; -1 means no active stream and makes
     * both send paths drop their messages.
     */
    private int mCurrentHashCode = -1;//当前视频流ID

    private final VideoEventHandler mVideoEventHandler;//视频事件处理Handler
    private final VideoUIHandler mVideoUIHandler;//视频UI处理Handler

    private final VideoManager mVideoManager;//视频管理器

    private String mVideoUrl;//视频资源地址

    private VideoHandlerManager() {
        // The thread is started before getLooper, which returns null for a HandlerThread that has
        // not been started; command messages then run on this thread, off the main thread.
        HandlerThread handlerThread = new HandlerThread("VideoEventHandlerThread");
        handlerThread.start();
        mVideoEventHandler = new VideoEventHandler(handlerThread.getLooper(),this);
        // UI events are delivered on the main thread's looper, separate from the command thread
        // above.
        mVideoUIHandler = new VideoUIHandler(Looper.getMainLooper(),this);

        mVideoManager = VideoManager.getInstance();
    }

    private static volatile VideoHandlerManager mInstance;

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock create
     * only one instance, and so only one background thread, even when called concurrently.
     */
    public static VideoHandlerManager getInstance() {
        if (mInstance == null) {
            synchronized (VideoHandlerManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoHandlerManager();
                }
            }
        }
        return mInstance;
    }

    /** updateVideoHashCode
     * 更新视频流ID
     * @param videoHashCode
     */
    void updateVideoHashCode(int videoHashCode) {
        mCurrentHashCode = videoHashCode;
    }

    /** removeVideoHashCode
     * 移除（使无效）视频流ID
     * @param videoHashCode
     */
    void removeVideoHashCode(int videoHashCode) {
        // Clears only when the ID matches, so removing an older stream's ID does not invalidate a
        // newer one that has already replaced it.
        if (mCurrentHashCode == videoHashCode) {
            mCurrentHashCode = -1;
        }
    }

    /** sendVideoViewMessage
     * 发送VideoView 事件
     * @param message message
     */
    void sendVideoViewMessage(Message message) {
        mVideoUIHandler.sendMessage(message);
    }

    /** sendMessageToVideoEventHandler
     * 发送消息到VideoEventHandler
     * @param event event
     */
    private void sendMessageToVideoEventHandler(int event) {
        // The overloads all funnel into the three-argument form, so the stream-ID check and the
        // arg1 stamping happen in one place.
        sendMessageToVideoEventHandler(event, null, null);
    }

    /** sendMessageToVideoEventHandler
     * 发送消息到VideoEventHandler
     * @param event event
     * @param object object
     */
    private void sendMessageToVideoEventHandler(int event, Object object) {
        sendMessageToVideoEventHandler(event, null, object);
    }

    /** sendMessageToVideoEventHandler
     * 发送消息到VideoEventHandler
     * @param event event
     * @param data data
     * @param object object
     */
    private void sendMessageToVideoEventHandler(int event, Bundle data, Object object) {
        // With no current stream ID the command is silently dropped instead of posted.
        if (mCurrentHashCode == -1) {
            return;
        }

        Message message = new Message();
        message.what = event;
        if (null != data) {
            message.setData(data);
        }

        // arg1 tells the receiving handler which stream the command was meant for.
        message.arg1 = mCurrentHashCode;

        message.obj = object;
        mVideoEventHandler.sendMessage(message);
    }



    /** sendMessageToVideoViewHandler
     * 发送Message 到VideoViewHandler
     * @param event event
     */
    private void sendMessageToVideoViewHandler(int event) {
        sendMessageToVideoViewHandler(event, null);
    }

    /** sendMessageToVideoViewHandler
     * 发送Message 到VideoViewHandler
     * @param event event
     * @param data data
     */
    private void sendMessageToVideoViewHandler(int event, Bundle data) {
        // Same guard as the command path: with no stream ID the UI event is dropped before it is
        // even logged.
        if (mCurrentHashCode == -1) {
            return;
        }

        printLog("event: " + VideoUIHandler.getEventString(event));
        Message message = new Message();
        message.what = event;
        if (null != data) {
            message.setData(data);
        }

        message.arg1 = mCurrentHashCode;

        sendVideoViewMessage(message);
    }

    /** sendPlayVideoEvent
     * 发送视频播放Event
     */
    public void sendPlayVideoEvent() {
        // Posts command code 2 on the background handler; like every send here it does nothing
        // while the stream ID is -1.
        sendMessageToVideoEventHandler(2);
    }

    /** sendPauseVideoEvent
     * 发送视频暂停Event
     */
    public void sendPauseVideoEvent() {
        sendMessageToVideoEventHandler(1);
    }

    /** sendResumeVideoEvent
     * 发送视频恢复Event
     */
    public void sendResumeVideoEvent() {
        sendMessageToVideoEventHandler(6);
    }

    /** sendLoadVideoEvent
     * 发送视频加载Event
     */
    public void sendLoadVideoEvent(String videoUrl) {
        Bundle data = new Bundle();
        data.putString("videoUrl", videoUrl);

        // Status becomes PROCESSING before posting, and stays so even when the message is then
        // dropped because the stream ID is -1.
        mVideoManager.setVideoStatus(VideoManager.Status.PROCESSING);
        printLog("New VIDEO_LOAD   " + System.currentTimeMillis());
        sendMessageToVideoEventHandler(5, data, null);
    }

    /** sendReloadVideoEvent
     * 发送视频重新加载Event
     */
    private void sendReloadVideoEvent() {
       // Reuses the URL remembered by the last doVideoLoad; before any load it is null, which
       // TextUtils.isEmpty treats as empty, so doVideoLoad would set ERROR.
       sendLoadVideoEvent(mVideoUrl);
    }

    /** sendReleaseVideoEvent
     * 发送释放视频资源Event
     * @param videoData videoData
     */
    public void sendReleaseVideoEvent(IVideoData videoData) {
        // The video data travels in obj alongside command code 4.
        sendMessageToVideoEventHandler(4, videoData);
    }


    /** removeReleaseVideoEvent
     * 移除释放视频资源Event
     */
    public void removeReleaseVideoEvent() {
        // Cancels any release command still waiting in the background queue.
        mVideoEventHandler.removeMessages(4);
    }

    public void removeVideoEventHandleMessages() {
        // Drops queued command codes 2, 1, 5 and 3; queued release (4) and resume (6) messages
        // stay in the queue.
        mVideoEventHandler.removeMessages(2);
        mVideoEventHandler.removeMessages(1);
        mVideoEventHandler.removeMessages(5);
        mVideoEventHandler.removeMessages(3);
    }


    /**
     * Video Status
     *   */

    /** doVideoPlay
     * 视频播放
     */
    int doVideoPlay() {
        VideoManager.Status status = mVideoManager.getVideoStatus();
        printLog("do video play in status: " + status);
        // Results: 0 when the video has not started, -1 while switching (after posting a UI
        // switching event), and 5 both when already playing and after starting, so callers cannot
        // tell those last two apart.
        if (!mVideoManager.isVideoStart()) {
            printLog("do video play in wrong status: " + status);
            return 0;
        }

        if (mVideoManager.isVideoSwitching()) {
            sendMessageToVideoViewHandler(VideoUIHandler.ON_VIDEO_SWITCHING);
            return -1;
        }

        if (mVideoManager.isVideoPlaying()) {
            return 5;
        }

        // The player is started before the status changes to PLAYING, so a start that throws
        // leaves the status as it was.
        mVideoManager.getVideoPlayer().start();

        mVideoManager.setVideoStatus(VideoManager.Status.PLAYING);

        return 5;
    }

    /** doVideoPause
     * 视频暂停
     */
    int doVideoPause() {

        VideoManager.Status status = mVideoManager.getVideoStatus();
        printLog("do video pause in status: " + status);
        // Returns 0 when not started and -1 when already paused or switching; otherwise it pauses
        // the player, sets PAUSED and returns 6.
        if (!mVideoManager.isVideoStart()) {
            printLog("do video pause in wrong status: " + status);
            return 0;
        }

        if (mVideoManager.isVideoPaused() || mVideoManager.isVideoSwitching()) {
            return -1;
        }

        mVideoManager.getVideoPlayer().pause();

        mVideoManager.setVideoStatus(VideoManager.Status.PAUSED);

        return 6;
    }

    /** doVideoResume
     * 视频恢复
     */
    int doVideoResume() {

        VideoManager.Status status = mVideoManager.getVideoStatus();
        printLog("do video resume in status: " + status);
        if (!mVideoManager.isVideoStart()) {
            printLog("do video resume in wrong status: " + status);
            return 0;
        }

        // Already playing is refused with -1 and nothing is touched.
        if (mVideoManager.isVideoPlaying()) {
            return -1;
        }

        // With the manual-pause flag set, the player is not started: it seeks back 100 and then
        // forward 100 from the new position, returns 6, and leaves both the flag and the status
        // unchanged.
        if (mVideoManager.mIsVideoPauseManually) {
            mVideoManager.getVideoPlayer().seekTo(mVideoManager.getVideoPlayer().getCurrentPosition() - 100);
            mVideoManager.getVideoPlayer().seekTo(mVideoManager.getVideoPlayer().getCurrentPosition() + 100);
            return 6;
        }

        mVideoManager.getVideoPlayer().start();

        // The manual-pause flag is cleared only on the path that really restarts playback.
        mVideoManager.mIsVideoPauseManually = false;

        mVideoManager.setVideoStatus(VideoManager.Status.PLAYING);

        return 7;
    }

    /** doVideoLoad
     * 视频加载
     */
    int doVideoLoad(String videoUrl) {
        printLog("do video load in status: " + mVideoManager.getVideoStatus());

        // A null or empty URL sets ERROR and returns 1 without creating a player.
        if (TextUtils.isEmpty(videoUrl)) {
            mVideoManager.setVideoStatus(VideoManager.Status.ERROR);
            return 1;
        }

        // hold url string ..
        mVideoUrl = videoUrl;
        try {

            // A fresh player is requested for every load; the configuration below is applied
            // before setDataSource and prepareAsync.
            IMediaPlayer mediaPlayer = mVideoManager.newVideoPlayer();

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mediaPlayer.setLooping(false);

            // Listeners are attached before prepareAsync so the asynchronous onPrepared or onError
            // callback reaches this manager.
            updateMediaPlayerListener(mediaPlayer);

            mediaPlayer.setDataSource(videoUrl);

            mediaPlayer.prepareAsync();

            // PREPARING is set once prepareAsync returns and onPrepared later moves it to
            // PREPARED; 4 is returned as soon as preparation has been started, before it finishes.
            mVideoManager.setVideoStatus(VideoManager.Status.PREPARING);

            return 4;

        } catch (IOException e) {
            // Each of the four caught exception kinds is handled alike: ERROR status and result 1.
            e.printStackTrace();
            mVideoManager.setVideoStatus(VideoManager.Status.ERROR);
            return 1;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            mVideoManager.setVideoStatus(VideoManager.Status.ERROR);
            return 1;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mVideoManager.setVideoStatus(VideoManager.Status.ERROR);
            return 1;
        } catch (NullPointerException e) {
            e.printStackTrace();
            mVideoManager.setVideoStatus(VideoManager.Status.ERROR);
            return 1;
        }
    }

    /** doVideoReset
     * 视频重置
     */
    int doVideoReset() {
        VideoManager.Status status = mVideoManager.getVideoStatus();
        printLog("do video reset in status: " + status);
        // END refuses the reset with -1; otherwise the status passes through RESETING while
        // reset() runs and ends at IDLE, result 8.
        if (status == VideoManager.Status.END) {
            printLog("do video reset in wrong status: " + VideoManager.Status.END);
            return -1;
        }

        mVideoManager.setVideoStatus(VideoManager.Status.RESETING);

        mVideoManager.getVideoPlayer().reset();

        mVideoManager.setVideoStatus(VideoManager.Status.IDLE);

        return 8;
    }

    
    int doVideoRelease() {
        VideoManager.Status videoStatus = mVideoManager.getVideoStatus();
        printLog("do video release in status: " + videoStatus);
        // END and IDLE are refused with -1; otherwise the wake lock and audio focus are given up
        // before the player itself is released, result 9, and the status is left for others to
        // change.
        if ((videoStatus == VideoManager.Status.END) || (videoStatus == VideoManager.Status.IDLE)) {
            printLog("do video release in wrong status: " + videoStatus);
            return -1;
        }

        mVideoManager.releaseWakeLock();
        mVideoManager.abandonAudioFocus();

        mVideoManager.releaseVideoPlayer();

        return 9;
    }

    /* VideoStatus end */

    /**
     * VideoUi Status
     */

    /** sendOnVideoPreparedEvent
     * 发送视频视频准备完毕 Event
     */
    public void sendOnVideoPreparedEvent() {
        // UI sends go to the main-thread handler and, like commands, are dropped when no stream ID
        // is set.
        sendMessageToVideoViewHandler(VideoUIHandler.ON_VIDEO_PREPARED);
    }

    /** sendOnVideoErrorEvent
     * 发送视频播放错误Event
     */
    public void sendOnVideoErrorEvent() {
        sendMessageToVideoViewHandler(VideoUIHandler.ON_VIDEO_ERROR);
    }

    /** sendOnVideoDragStartEvent
     * 发送用户拖动开始Event
     */
    public void sendOnVideoDragStartEvent() {
        sendMessageToVideoViewHandler(VideoUIHandler.ON_VIDEO_DRAG_START);
    }

    /** sendOnVideoDragEndEvent
     * 发送用户拖动结束Event
     */
    public void sendOnVideoDragEndEvent() {
        sendMessageToVideoViewHandler(VideoUIHandler.ON_VIDEO_DRAG_END);
    }

    /** sendOnVideoReleaseEvent
     * 发送释放视频资源Event
     */
    public void sendOnVideoReleaseEvent() {
        sendMessageToVideoViewHandler(VideoUIHandler.ON_VIDEO_RELEASE);
    }

    /* VideoUi Status end */

    public void onVideoPlay(int videoHashCode) {
        // These forwarders take the stream ID as an argument instead of reading mCurrentHashCode,
        // so the presenter lookup uses whatever ID the caller passes.
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoPlay();
    }

    public void onVideoPause(int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoPause();
    }

    public void onVideoResume(int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoResume();
    }

    void onVideoSwitching(int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoSwitching();
    }

    public void onVideoPreparing(int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoPreparing();
    }

    public void onVideoPrepared(int videoHashCode) {
        IVideoPresenter videoPresenter = mVideoManager.getActivePresenterByHashCode(videoHashCode);
        // When the presenter reports isNullable it is not notified; the player is released and the
        // video view hidden and released instead.
        if (videoPresenter.isNullable()) {
            mVideoManager.releaseVideoPlayer();
            mVideoManager.hideAndReleaseVideoView();
        } else {
            videoPresenter.onVideoPrepared();
        }

    }

    public void onVideoRelease(int videoHashCode, IVideoData videoData) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoRelease(videoData);
    }

    public void onVideoComplete(int videoHashCode) {
        // Volume is unmuted before the presenter hears of completion.
        mVideoManager.setVolumeUnMute();
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoComplete();
    }

    public void onVideoError(int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoError();
    }

    void onAudioFocusLoss(int videoHashCode) {
        // Losing audio focus hides and releases the view for that stream instead of pausing it.
        hideAndReleaseVideoView(videoHashCode);
    }

    public void onVideoSizeChanged(int width, int height, int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoSizeChanged(width, height);
    }

    void onVideoUnknown(int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoUnknown();
    }

    public void onVideoBufferStart(int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoBufferStart();
    }

    public void onVideoBufferEnd(int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoBufferEnd();
    }

    public void onVideoDragStart(int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoDragStart();
    }

    public void onVideoDragEnd(int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).onVideoDragEnd();
    }

    /** hideAndReleaseVideoView
     * 隐藏并且释放VideoView
     * @param videoHashCode videoHashCode
     */
    public void hideAndReleaseVideoView(int videoHashCode) {
        mVideoManager.getActivePresenterByHashCode(videoHashCode).hideAndReleaseVideoView();
    }


    /* console printLog */
    private static void printLog(String content) {
        LogUtils.d("CHI", content);
    }

    /* console printLog with isWrite */
    private static void printLog(String content,boolean isWrite) {
        LogUtils.d("CHI", content, isWrite);
    }


    /* video player start */

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        // Unlike the other player callbacks, this one and onPrepared call the presenter directly
        // on the callback's own thread, using mCurrentHashCode rather than posting a UI message.
        mVideoManager.getActivePresenterByHashCode(mCurrentHashCode).onBufferingUpdate(i);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        mVideoManager.setVideoStatus(VideoManager.Status.PREPARED);

        printLog("onVideoPrepared: ");
        mVideoManager.getActivePresenterByHashCode(mCurrentHashCode).onPrepared();
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // With a cached data source, buffering notifications are suppressed entirely.
        if (mVideoManager.dataSourceCached()) {
            return false;
        }

        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            // Every other info code is ignored.
            sendMessageToVideoViewHandler(VideoUIHandler.ON_VIDEO_BUFFER_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            sendMessageToVideoViewHandler(VideoUIHandler.ON_VIDEO_BUFFER_END);
        }

        // false is returned for every info code.
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        printLog("");

        // COMPLETE is recorded before the UI is notified; the UI message is still dropped when no
        // stream ID is set.
        mVideoManager.setVideoStatus(VideoManager.Status.COMPLETE);

        sendMessageToVideoViewHandler(VideoUIHandler.ON_VIDEO_COMPlETE);
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {

        mVideoManager.getVideoStatus();

        Log.d(TAG, "onMediaPlayerError: what: " + what + "extra: " + extra);

        // ERROR is set for every error code; the switch only adds a readable log line for known
        // codes, and any other code falls through with only the first log line.
        mVideoManager.setVideoStatus(VideoManager.Status.ERROR);

        switch (what) {
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                printLog("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                printLog("MEDIA_ERROR_SERVER_DIED");
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                printLog("MEDIA_ERROR_UNKNOWN");
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                printLog("MEDIA_ERROR_MALFORMED");
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                printLog("MEDIA_ERROR_TIMED_OUT");
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                printLog("MEDIA_ERROR_IO");
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                printLog("MEDIA_ERROR_UNSUPPORTED");
                break;
        }

        sendMessageToVideoViewHandler(VideoUIHandler.ON_VIDEO_ERROR);

        return false;
    }

    /** updateMediaPlayerListener
     * 更新MediaPlayer listener
     * @param mediaPlayer mediaPlayer
     */
    private static void updateMediaPlayerListener(IMediaPlayer mediaPlayer) {
        // Registers the singleton for all six callbacks; only doVideoLoad calls this, and as an
        // instance method it runs after mInstance has been assigned.
        mediaPlayer.setOnPreparedListener(mInstance);
        mediaPlayer.setOnBufferingUpdateListener(mInstance);
        mediaPlayer.setOnErrorListener(mInstance);
        mediaPlayer.setOnCompletionListener(mInstance);
        mediaPlayer.setOnVideoSizeChangedListener(mInstance);
        mediaPlayer.setOnInfoListener(mInstance);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den) {
        // Only width and height are passed on, under keys "width" and "height"; the sar_num and
        // sar_den values are not used.
        Bundle data = new Bundle();
        data.putInt("width", width);
        data.putInt("height", height);
        sendMessageToVideoViewHandler(VideoUIHandler.ON_VIDEO_SIZE_CHANGED, data);
    }
    /* video player end */


}
