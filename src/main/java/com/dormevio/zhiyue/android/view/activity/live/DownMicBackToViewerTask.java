/*
 * Turns a mic user back into a viewer, reaching the activity through the callback it holds: hides
 * and resets the track windows, sets the viewer role, refreshes the controls, then plays mRtmpUrl
 * in mVideoView.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.view.View;

import com.dormevio.zhiyue.android.utils.live.Config;

class DownMicBackToViewerTask implements Runnable {
    final UserDownMicCallback callback;

    DownMicBackToViewerTask(UserDownMicCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.mTrackWindowMgr.setTrackUserWindowsVisibility(View.GONE);
        callback.activity.mTrackWindowMgr.reset();
        // updateRoleUI reads mRole, so the role has to be set before it runs.
        callback.activity.mRole = Config.USER_ROLE[2];
        callback.activity.updateRoleUI();
        callback.activity.mVideoView.setVisibility(View.VISIBLE);
        callback.activity.mVideoView.setVideoPath(callback.activity.mRtmpUrl);
        callback.activity.mVideoView.start();
    }
}
