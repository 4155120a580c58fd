// Stand-in for the Qiniu RTC SDK: the RTC engine; there is no signalling server, camera or media engine here, so joining a room answers CONNECTING, an error and IDLE, publishing and kicking answer not-in-room, a camera switch answers an error, and nothing is captured or rendered. Callbacks come on the main thread.
package com.qiniu.droid.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QNRTCEngine {
    public static final int ERROR_SIGNAL_UNREACHABLE = 20101;
    public static final int ERROR_NOT_IN_ROOM = 20111;

    private final QNRTCEngineEventListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private QNRTCEngine(QNRTCEngineEventListener listener) {
        this.listener = listener;
    }

    public static QNRTCEngine createEngine(Context context, QNRTCSetting setting, QNRTCEngineEventListener listener) {
        return new QNRTCEngine(listener);
    }

    public void joinRoom(String roomToken) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRoomStateChanged(QNRoomState.CONNECTING);
                listener.onError(ERROR_SIGNAL_UNREACHABLE, "signalling server unreachable");
                listener.onRoomStateChanged(QNRoomState.IDLE);
            }
        });
    }

    /** Never in a room here, so there is nothing to leave. */
    public void leaveRoom() {
    }

    public void publish() {
        answerNotInRoom();
    }

    public void kickOutUser(String userId) {
        answerNotInRoom();
    }

    // Nothing is captured or played here, so muting changes nothing.
    public void muteLocalAudio(boolean mute) {
    }

    public void muteLocalVideo(boolean mute) {
    }

    public void muteRemoteAudio(boolean mute) {
    }

    public void switchCamera(final QNCameraSwitchResultCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onCameraSwitchError("no camera");
            }
        });
    }

    // No frame or packet passes through here, so these hooks are never called.
    public void setCaptureVideoCallBack(QNCaptureVideoCallback callback) {
    }

    public void setLocalAudioPacketCallBack(QNLocalAudioPacketCallback callback) {
    }

    public void setRemoteAudioPacketCallBack(QNRemoteAudioPacketCallback callback) {
    }

    /** Nothing is rendered here, so the view stays empty. */
    public void setRenderWindow(QNTrackInfo trackInfo, QNSurfaceView view) {
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void answerNotInRoom() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NOT_IN_ROOM, "not in a room");
            }
        });
    }
}
