/*
 * Main-thread handler for CustomPLVideoView that turns two message codes into a progress refresh
 * or hiding the controls.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.os.Handler;
import android.os.Message;

class PLVideoProgressHandler extends Handler {
    final CustomPLVideoView videoView;

    PLVideoProgressHandler(CustomPLVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 10010 refreshes progress, 10011 hides the controls, and other codes are ignored.
        if (msg.what == 10010) {
            // This handler does not post again; the sender of 10010 sets how often progress
            // refreshes.
            videoView.updateProgress();
        } else if (msg.what == 10011) {
            videoView.hide();
        }
    }
}
