// Stand-in for the Qiniu PLDroidShortVideo SDK: the editor; there is no decoder or encoder here, so nothing plays and save answers onSaveVideoFailed (decoder setup failed).
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class PLShortVideoEditor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PLVideoSaveListener saveListener;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
    }

    public void setVideoEditSetting(PLVideoEditSetting setting) {
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void setVideoPlayerListener(PLVideoPlayerListener listener) {
    }

    public void startPlayback() {
    }

    public void stopPlayback() {
    }

    /**
     * Always 0 here because nothing plays, unlike the real editor, which reports the playback
     * position.
     */
    public int getCurrentPosition() {
        return 0;
    }

    public void seekTo(int positionMs) {
    }

    public void setAudioMixFile(String path) {
    }

    public void setAudioMixLooping(boolean looping) {
    }

    public void muteOriginAudio(boolean mute) {
    }

    public void addTextView(PLTextView view) {
    }

    public void removeTextView(PLTextView view) {
    }

    public void addPaintView(PLPaintView view) {
    }

    public void setViewTimeline(View view, long startTimeMs, long durationMs) {
    }

    public void save() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (saveListener != null) {
                    saveListener.onSaveVideoFailed(PLErrorCode.ERROR_SETUP_VIDEO_DECODER_FAILED);
                }
            }
        });
    }
}
