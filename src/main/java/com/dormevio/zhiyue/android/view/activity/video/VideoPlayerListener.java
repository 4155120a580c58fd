/*
 * Reacts to player events for the detail view by reporting play progress when playback is
 * cancelled and by configuring the seek bar once the video is prepared.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.util.Log;

import cn.jzvd.Jzvd;

class VideoPlayerListener implements Jzvd.OnVideoListener {
    final VideoDetailView detailView;

    VideoPlayerListener(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onCancle(double position, double totalDuration, int state) {
        // Nothing is reported for a zero duration, or for any state other than 1 and 2.
        if (totalDuration == 0) {
            return;
        }
        if (state == 1 || state == 2) {
            detailView.sendPlayEvent(position, totalDuration);
        }
    }

    @Override
    public void onPrepared() {
        try {
            long duration = detailView.videoPlayer.getDuration();
            // A duration over 30000 passes true (45000 gives true, 30000 gives false), and any
            // exception is only logged.
            detailView.videoPlayer.setSeekBar(detailView.seekBar, duration > 30000);
        } catch (Exception e) {
            Log.e(detailView.TAG, "onPrepared: ", e);
        }
    }

    @Override
    public void onPlay() {

    }
}
