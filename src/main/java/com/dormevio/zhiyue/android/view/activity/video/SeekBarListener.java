/*
 * Links the seek bar to the player: user drags seek the video, and every progress change updates
 * the time label. Touch start removes pending 10010 and 10011 messages and pauses a playing video;
 * touch stop sends 10010 at once and 10011 after 3000 ms, then restarts if playing.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CustomPLVideoView videoView;

    SeekBarListener(CustomPLVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; a setProgress call from code just updates the label.
        if (fromUser) {
            videoView.videoView.seekTo(progress);
        }
        videoView.tvDuration.setText(CustomPLVideoView.formatTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        videoView.handler.removeMessages(10010);
        videoView.handler.removeMessages(10011);
        if (videoView.playing) {
            videoView.videoView.pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        videoView.handler.sendEmptyMessage(10010);
        videoView.handler.sendEmptyMessageDelayed(10011, 3000L);
        if (videoView.playing) {
            videoView.videoView.start();
        }
    }
}
