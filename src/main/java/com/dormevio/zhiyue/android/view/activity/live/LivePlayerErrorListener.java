/*
 * Player error listener that turns two known error codes into a logged toast.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import com.pili.pldroid.player.PLOnErrorListener;

class LivePlayerErrorListener implements PLOnErrorListener {
    final LiveRoomActivity activity;

    LivePlayerErrorListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(int errorCode) {
        // Code -3 shows a network message and -2 a stream-open message. Any other code is silently
        // ignored.
        switch (errorCode) {
            case -3:
                activity.logAndToast("网络异常");
                break;
            case -2:
                activity.logAndToast("播放器打开失败，请确认是否在推流！");
        }

        // Always returns false, whatever the error code.
        return false;
    }
}
