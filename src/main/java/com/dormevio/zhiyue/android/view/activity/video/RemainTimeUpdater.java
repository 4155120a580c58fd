/*
 * Runnable that shows a video's remaining time, or hides the label when there is no player.
 * Remaining time is duration minus the current position: duration 90000 ms at position 30000 ms
 * gives 60000, formatted by JZUtils.stringForTime.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import cn.jzvd.JZUtils;

/** 剩余时间更新。 */
class RemainTimeUpdater implements Runnable {
    final CustomVideoView.ProgressTimerTask owner;

    RemainTimeUpdater(CustomVideoView.ProgressTimerTask progressTimerTask) {
        this.owner = progressTimerTask;
    }

    @Override
    public void run() {
        if (owner.videoView.jzVideoPlayer != null) {
            owner.videoView.timeText.setVisibility(View.VISIBLE);
            long currentPos = owner.videoView.jzVideoPlayer
                    .getCurrentPositionWhenPlaying();
            long totalDuration = owner.videoView.jzVideoPlayer.getDuration();
            owner.videoView.timeText.setText(JZUtils
                    .stringForTime(totalDuration - currentPos));
        } else {
            owner.videoView.timeText.setVisibility(View.GONE);
        }
    }
}
