/*
 * Receives video player events as Handler messages and relays each one, on the thread of the given
 * Looper, to the matching callback of a VideoHandlerManager. The code in Message.what selects the
 * event. arg1 carries the index passed to each callback, obj carries release data, and the data
 * Bundle carries the video width and height. Each message is logged once when it goes through
 * sendMessageAtTime and again when it is handled. Pause, resume, switching, preparing and prepared
 * events are forwarded only if the VideoManager singleton reports the matching status at handling
 * time, so such an event is dropped when the status has moved on since it was queued.
 */
package com.wellatro.adsdk.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.model.NullableVideoData;
import com.wellatro.adsdk.video.presenter.BaseVideoPresenter;

public class VideoUIHandler extends Handler {

    /**
     * Event codes carried in Message.what. getEventString maps each one to its name and maps any
     * other value to UNDEFINED.
     */
    static final int ON_VIDEO_IGNORE = -1;
    static final int ON_VIDEO_UNKNOWN = 0;
    static final int ON_VIDEO_ERROR = 1;
    static final int ON_VIDEO_PREPARED = 2;
    static final int ON_VIDEO_COMPlETE = 3;
    static final int ON_VIDEO_PREPARING = 4;
    static final int ON_VIDEO_PLAY = 5;
    static final int ON_VIDEO_PAUSE = 6;
    static final int ON_VIDEO_RESUME = 7;
    static final int ON_VIDEO_RESET = 8;
    static final int ON_VIDEO_RELEASE = 9;
    static final int ON_VIDEO_SIZE_CHANGED = 10;
    static final int ON_AUDIO_FOCUS_LOSS = 11;
    static final int ON_VIDEO_DRAG_START = 12;
    static final int ON_VIDEO_DRAG_END = 13;
    static final int ON_VIDEO_SWITCHING = 14;
    static final int ON_VIDEO_BUFFER_START = 15;
    static final int ON_VIDEO_BUFFER_END = 16;

    /**
     * Receives every forwarded event. It is set once in the constructor and never replaced.
     */
    private final VideoHandlerManager mVideoHandlerManager;

    /**
     * The looper fixes the thread handleMessage runs on, so the manager's callbacks run there
     * rather than on the thread that sent the message.
     */
    VideoUIHandler(Looper looper, VideoHandlerManager manager) {
        super(looper);
        mVideoHandlerManager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        printLog(getEventString(msg.what));

        // arg1 is read as the index for every event, and a sender that leaves it unset passes 0.
        int index = msg.arg1;

        switch (msg.what) {
            case ON_VIDEO_UNKNOWN:
                onVideoUnknown(index);
                break;
            case ON_VIDEO_ERROR:
                onVideoError(index);
                break;
            case ON_VIDEO_COMPlETE:
                onVideoComplete(index);
                break;
            case ON_VIDEO_PREPARING:
                onVideoPreparing(index);
                break;
            case ON_VIDEO_PREPARED:
                onVideoPrepared(index);
                break;
            case ON_VIDEO_PLAY:
                onVideoPlay(index);
                break;
            case ON_VIDEO_PAUSE:
                onVideoPause(index);
                break;
            case ON_VIDEO_RESUME:
                onVideoResume(index);
                break;
            case ON_VIDEO_SIZE_CHANGED:
                onVideoSizeChanged(msg, index);
                break;
            case ON_VIDEO_RELEASE:
                onVideoRelease(index, msg.obj);
                break;
            case ON_AUDIO_FOCUS_LOSS:
                onAudioFocusLoss(index);
                break;
            case ON_VIDEO_DRAG_START:
                onVideoDragStart(index);
                break;
            case ON_VIDEO_DRAG_END:
                onVideoDragEnd(index);
                break;
            case ON_VIDEO_SWITCHING:
                onVideoSwitching(index);
                break;
            case ON_VIDEO_BUFFER_START:
                onVideoBufferStart(index);
                break;
            case ON_VIDEO_BUFFER_END:
                onVideoBufferEnd(index);
                break;
            // ON_VIDEO_RESET, ON_VIDEO_IGNORE and any undefined code land here, so they are logged
            // but reach no callback.
            default:
                break;
        }
    }

    /**
     * sendMessage and sendMessageDelayed both end in sendMessageAtTime, so this logs each such
     * event as it is queued, before handleMessage logs it again.
     */
    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        printLog(getEventString(msg.what));

        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    private void onVideoPlay(int index) {
        printLog("onVideoPlay");

        mVideoHandlerManager.onVideoPlay(index);
    }

    private void onVideoPause(int index) {
        VideoManager videoManager = VideoManager.getInstance();
        VideoManager.Status status = videoManager.getVideoStatus();
        // The status is read when the message is handled, not when it was sent. If VideoManager is
        // no longer PAUSED by then, the event is silently discarded.
        if (status != VideoManager.Status.PAUSED) {
            return;
        }

        printLog("onVideoPause");

        mVideoHandlerManager.onVideoPause(index);
    }

    private void onVideoResume(int index) {
        VideoManager videoManager = VideoManager.getInstance();
        VideoManager.Status status = videoManager.getVideoStatus();
        // This is the same guard as onVideoPause, here requiring PLAYING. The switching, preparing
        // and prepared handlers below follow the same pattern with their own status.
        if (status != VideoManager.Status.PLAYING) {
            return;
        }

        printLog("onVideoResume");

        mVideoHandlerManager.onVideoResume(index);
    }

    private void onVideoSwitching(int index) {
        VideoManager videoManager = VideoManager.getInstance();
        VideoManager.Status status = videoManager.getVideoStatus();
        if (status != VideoManager.Status.SWITCHING) {
            return;
        }

        printLog("onVideoSwitching");

        mVideoHandlerManager.onVideoSwitching(index);
    }

    private void onVideoPreparing(int index) {
        VideoManager videoManager = VideoManager.getInstance();
        VideoManager.Status status = videoManager.getVideoStatus();
        if (status != VideoManager.Status.PREPARING) {
            return;
        }

        printLog("onVideoPreparing");

        mVideoHandlerManager.onVideoPreparing(index);
    }

    private void onVideoPrepared(int index) {
        VideoManager videoManager = VideoManager.getInstance();
        VideoManager.Status status = videoManager.getVideoStatus();
        if (status != VideoManager.Status.PREPARED) {
            return;
        }

        printLog("onVideoPrepared");

        mVideoHandlerManager.onVideoPrepared(index);
    }

    private void onVideoRelease(int index, Object data) {
        printLog("onVideoRelease");

        IVideoData videoData = NullableVideoData.getInstance();
        // A null obj, or any object that is not an IVideoData, falls back to the NullableVideoData
        // instance, so the manager never receives a raw non-IVideoData object.
        if (data instanceof IVideoData) {
            videoData = (IVideoData) data;
        }

        mVideoHandlerManager.onVideoRelease(index, videoData);
    }

    private void onVideoComplete(int index) {
        printLog("onVideoComplete");

        mVideoHandlerManager.onVideoComplete(index);
    }

    private void onVideoError(int index) {
        printLog("onVideoError");

        mVideoHandlerManager.onVideoError(index);
    }

    private void onAudioFocusLoss(int index) {
        printLog("onAudioFocusLoss");

        mVideoHandlerManager.onAudioFocusLoss(index);
    }

    /**
     * For example, a bundle with width 1280 and height 720 becomes onVideoSizeChanged(1280, 720,
     * index). Note that the index comes last in the manager call.
     */
    private void onVideoSizeChanged(Message msg, int index) {
        printLog("onVideoSizeChanged");

        Bundle data = msg.getData();
        int videoWidth = 0;
        int videoHeight = 0;
        if (data != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle holding only width 1280
            // yields (1280, 0).
            videoWidth = data.getInt("width");
            videoHeight = data.getInt("height");
        }

        mVideoHandlerManager.onVideoSizeChanged(videoWidth, videoHeight, index);
    }

    private void onVideoUnknown(int index) {
        printLog("onVideoUnknown");

        mVideoHandlerManager.onVideoUnknown(index);
    }

    private void onVideoBufferStart(int index) {
        printLog("onVideoBufferStart");

        mVideoHandlerManager.onVideoBufferStart(index);
    }

    private void onVideoBufferEnd(int index) {
        printLog("onVideoBufferEnd");

        mVideoHandlerManager.onVideoBufferEnd(index);
    }

    private void onVideoDragStart(int index) {
        printLog("onVideoDragStart");

        mVideoHandlerManager.onVideoDragStart(index);
    }

    private void onVideoDragEnd(int index) {
        printLog("onVideoDragEnd");

        mVideoHandlerManager.onVideoDragEnd(index);
    }

    private static void printLog(String msg) {
        printLog(msg, false);
    }

    /**
     * Every line is written at info level under BaseVideoPresenter.TAG.
     */
    private static void printLog(String msg, boolean error) {
        LogUtils.i(BaseVideoPresenter.TAG, msg);
    }

    /**
     * Turns an event code into its constant name for logs. For example, 5 gives ON_VIDEO_PLAY and
     * 42 gives UNDEFINED.
     */
    static String getEventString(int message) {
        switch (message) {
            case ON_VIDEO_ERROR:
                return "ON_VIDEO_ERROR";
            case ON_VIDEO_PREPARED:
                return "ON_VIDEO_PREPARED";
            case ON_VIDEO_COMPlETE:
                return "ON_VIDEO_COMPlETE";
            case ON_VIDEO_PREPARING:
                return "ON_VIDEO_PREPARING";
            case ON_VIDEO_PLAY:
                return "ON_VIDEO_PLAY";
            case ON_VIDEO_PAUSE:
                return "ON_VIDEO_PAUSE";
            case ON_VIDEO_RESUME:
                return "ON_VIDEO_RESUME";
            case ON_VIDEO_UNKNOWN:
                return "ON_VIDEO_UNKNOWN";
            case ON_VIDEO_RESET:
                return "ON_VIDEO_RESET";
            case ON_VIDEO_RELEASE:
                return "ON_VIDEO_RELEASE";
            case ON_VIDEO_IGNORE:
                return "ON_VIDEO_IGNORE";
            case ON_AUDIO_FOCUS_LOSS:
                return "ON_AUDIO_FOCUS_LOSS";
            case ON_VIDEO_SIZE_CHANGED:
                return "ON_VIDEO_SIZE_CHANGED";
            case ON_VIDEO_DRAG_START:
                return "ON_VIDEO_DRAG_START";
            case ON_VIDEO_DRAG_END:
                return "ON_VIDEO_DRAG_END";
            case ON_VIDEO_SWITCHING:
                return "ON_VIDEO_SWITCHING";
            case ON_VIDEO_BUFFER_START:
                return "ON_VIDEO_BUFFER_START";
            case ON_VIDEO_BUFFER_END:
                return "ON_VIDEO_BUFFER_END";
            default:
                return "UNDEFINED";
        }
    }
}
