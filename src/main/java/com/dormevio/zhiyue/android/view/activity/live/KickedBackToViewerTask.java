package com.dormevio.zhiyue.android.view.activity.live;

import android.view.View;

import com.dormevio.zhiyue.android.utils.live.Config;

class KickedBackToViewerTask implements Runnable {
    final /* synthetic */ LiveRoomActivity this$0;

    KickedBackToViewerTask(LiveRoomActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        this.this$0.mTrackWindowMgr.setTrackUserWindowsVisibility(View.GONE);
        this.this$0.mTrackWindowMgr.reset();
        this.this$0.mRole = Config.USER_ROLE[2];
        this.this$0.updateRoleUI();
        this.this$0.mVideoView.setVisibility(View.VISIBLE);
        this.this$0.mVideoView.setVideoPath(this.this$0.mRtmpUrl);
        this.this$0.mVideoView.start();
    }
}
