// Stand-in for the Qiniu PLDroidShortVideo SDK: the camera recorder; there is no camera or encoder here, so prepare answers onError (camera setup failed), no section begins, no frame is captured and saving answers no section.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoRecorder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PLRecordStateListener recordStateListener;
    private PLFocusListener focusListener;

    public void setRecordStateListener(PLRecordStateListener listener) {
        recordStateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        focusListener = listener;
    }

    // No camera: a manual focus cannot start.
    public void manualFocus(int indicatorWidth, int indicatorHeight, int focusX, int focusY) {
        if (focusListener != null) {
            focusListener.onManualFocusStart(false);
        }
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) {
                    recordStateListener.onError(PLErrorCode.ERROR_SETUP_CAMERA_FAILED);
                }
            }
        });
    }

    public void setRecordSpeed(double speed) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Ignored here, unlike the real recorder, which swaps between the front and back cameras.
     */
    public void switchCamera() {
    }

    /**
     * Ignored here, unlike the real recorder, which turns the camera's flash on or off.
     */
    public void setFlashEnabled(boolean enabled) {
    }

    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public void deleteAllSections() {
    }

    public void captureFrame(final PLCaptureFrameListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFrameCaptured(null);
            }
        });
    }

    public void concatSections(final PLVideoSaveListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoFailed(PLErrorCode.ERROR_NO_VIDEO_SECTION);
            }
        });
    }
}
