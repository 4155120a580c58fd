/*
 * Turns a kicked mic user back into a viewer, posted from command operate 2 and from onKickedOut:
 * hides and resets the track windows, sets the viewer role, refreshes the controls and plays
 * mRtmpUrl.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.view.View;

import com.dormevio.zhiyue.android.utils.live.Config;

class KickedBackToViewerTask implements Runnable {
    final LiveRoomActivity activity;

    KickedBackToViewerTask(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mTrackWindowMgr.setTrackUserWindowsVisibility(View.GONE);
        activity.mTrackWindowMgr.reset();
        // updateRoleUI reads mRole, so the role has to be set before it runs.
        activity.mRole = Config.USER_ROLE[2];
        activity.updateRoleUI();
        activity.mVideoView.setVisibility(View.VISIBLE);
        activity.mVideoView.setVideoPath(activity.mRtmpUrl);
        activity.mVideoView.start();
    }
}
