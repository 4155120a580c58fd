package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.pili.pldroid.player.PLOnPreparedListener;

/**
 * The video is ready: the loading bar goes, the progress bar gets the video's length and playback
 * runs.
 */
class PreparedListener implements PLOnPreparedListener {
    final VideoDetailActivity activity;

    PreparedListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(int preparedTime) {
        activity.pbLoading.setVisibility(View.GONE);
        activity.bottomProgress.setMax((int) activity.videoView.getDuration());
        activity.shouldPlay = true;
        activity.togglePlayback();
    }
}
