package com.dormevio.zhiyue.android.view.activity.video;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 moves the bottom progress bar and comes again while the video plays; togglePlayback
 * posts it on start and removes it on pause.
 */
class ProgressHandler extends Handler {
    final VideoDetailActivity activity;

    ProgressHandler(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            activity.updateProgress();
            sendEmptyMessageDelayed(0, 200);
        }
    }
}
