/*
 * Reacts to two player info codes and ignores the rest: 8088 clears playing, rewinds the seek bar
 * and toggles playback; 3 hides the loading spinner.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.pili.pldroid.player.PLOnInfoListener;

class PlayerInfoListener implements PLOnInfoListener {
    final CustomPLVideoView videoView;

    PlayerInfoListener(CustomPLVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == 8088) {
            // When loop is set, 8088 changes nothing.
            if (!videoView.loop) {
                videoView.playing = false;
                videoView.seekBar.setProgress(0);
                videoView.togglePlayback();
            }
        } else if (what == 3) {
            videoView.loadingProgress.setVisibility(View.GONE);
        }
    }
}
