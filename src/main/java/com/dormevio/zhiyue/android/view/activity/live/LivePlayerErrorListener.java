package com.dormevio.zhiyue.android.view.activity.live;

import com.pili.pldroid.player.PLOnErrorListener;

class LivePlayerErrorListener implements PLOnErrorListener {
    final /* synthetic */ LiveRoomActivity this$0;

    LivePlayerErrorListener(LiveRoomActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onError(int errorCode) {
        // -3 shows a network-error toast and -2 shows an open-failure toast. Other codes pass
        // silently, and the result is always false.
        switch (errorCode) {
            case -3:
                this.this$0.logAndToast("网络异常");
                break;
            case -2:
                this.this$0.logAndToast("播放器打开失败，请确认是否在推流！");
        }

        return false;
    }
}
