/*
 * Refreshes a video presenter's progress on a timer. Each SHOW_PROGRESS message updates the
 * progress through the presenter. It then schedules the next message while playback runs undragged
 * or a switch is under way.
 */
package com.wellatro.adsdk.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellatro.adsdk.video.presenter.IVideoPresenter;

public class VideoProgressHandler extends Handler {
    public static final int FADE_OUT = 1;
    public static final int SHOW_PROGRESS = 2;

    public IVideoPresenter mVideoPresenter;

    public VideoProgressHandler(Looper looper, IVideoPresenter videoPresenter) {
        super(looper);
        this.mVideoPresenter = videoPresenter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS:
                long pos = mVideoPresenter.setProgress();
                try {
                    // Once dragging starts or playback stops, no further message is queued, and
                    // the loop restarts only when SHOW_PROGRESS is posted again.
                    if ((!mVideoPresenter.isDragging() && VideoManager.getInstance().isVideoPlaying())
                            || VideoManager.getInstance().isVideoSwitching()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        // The delay lands the next tick on the next whole 1000 of position: pos
                        // 2350 gives 1000 - 350 = 650 ms.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }
}
