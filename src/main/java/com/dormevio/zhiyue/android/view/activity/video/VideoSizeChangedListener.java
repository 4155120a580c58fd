package com.dormevio.zhiyue.android.view.activity.video;

import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

class VideoSizeChangedListener implements PLOnVideoSizeChangedListener {
    final CustomPLVideoView videoView;

    VideoSizeChangedListener(CustomPLVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Only records the size. PLVideoPreparedListener compares these values to pick the display
        // aspect ratio.
        videoView.videoWidth = width;
        videoView.videoHeight = height;
    }
}
