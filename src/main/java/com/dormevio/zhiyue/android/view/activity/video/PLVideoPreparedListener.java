/*
 * When the player is prepared, it picks the display ratio from the recorded size, notifies the
 * info listener, resets the time label, sets the seek range and start point, and then calls
 * togglePlayback after copying autoPlay into playing.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.pili.pldroid.player.PLOnPreparedListener;

class PLVideoPreparedListener implements PLOnPreparedListener {
    final CustomPLVideoView videoView;

    PLVideoPreparedListener(CustomPLVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(int pos) {
        // 竖长视频铺满显示
        if (videoView.videoHeight > videoView.videoWidth * 1.5) {
            videoView.videoView.setDisplayAspectRatio(2);
        }
        if (videoView.infoListener != null) {
            videoView.infoListener.onPlayerInfo(videoView.videoView);
        }
        videoView.tvDuration.setText(CustomPLVideoView.formatTime(0L));
        videoView.playing = videoView.autoPlay;
        // The max is the duration cast to int, the same unit SeekBarListener passes to seekTo.
        videoView.seekBar.setMax((int) videoView.videoView.getDuration());
        videoView.seekBar.setProgress(videoView.startPoint);
        videoView.togglePlayback();
    }
}
