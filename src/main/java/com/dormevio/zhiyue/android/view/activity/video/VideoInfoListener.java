package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.pili.pldroid.player.PLOnInfoListener;

/**
 * Player states: the loading bar shows while buffering (701) and goes once frames render (3) or
 * buffering ends (702).
 */
class VideoInfoListener implements PLOnInfoListener {
    final VideoDetailActivity activity;

    VideoInfoListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == 701) {
            activity.pbLoading.setVisibility(View.VISIBLE);
        } else if (what == 3 || what == 702) {
            activity.pbLoading.setVisibility(View.GONE);
        }
    }
}
