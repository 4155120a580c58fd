package com.dormevio.zhiyue.android.view.activity.live;

import android.view.View;

import com.dormevio.zhiyue.android.utils.live.Config;

class DownMicBackToViewerTask implements Runnable {
    final /* synthetic */ UserDownMicCallback this$1;

    DownMicBackToViewerTask(UserDownMicCallback callback) {
        this.this$1 = callback;
    }

    @Override
    public void run() {
        this.this$1.this$0.mTrackWindowMgr.setTrackUserWindowsVisibility(View.GONE);
        this.this$1.this$0.mTrackWindowMgr.reset();
        this.this$1.this$0.mRole = Config.USER_ROLE[2];
        this.this$1.this$0.updateRoleUI();
        this.this$1.this$0.mVideoView.setVisibility(View.VISIBLE);
        this.this$1.this$0.mVideoView.setVideoPath(this.this$1.this$0.mRtmpUrl);
        this.this$1.this$0.mVideoView.start();
    }
}
