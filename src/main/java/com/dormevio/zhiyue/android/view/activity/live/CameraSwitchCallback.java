/*
 * Receives the RTC engine's camera switch results and ignores both the success and the error
 * reports.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import com.qiniu.droid.rtc.QNCameraSwitchResultCallback;

class CameraSwitchCallback implements QNCameraSwitchResultCallback {
    final LiveRoomActivity activity;

    CameraSwitchCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * isFrontCamera is not stored, so the activity keeps no record of which camera is active.
     */
    @Override
    public void onCameraSwitchDone(boolean isFrontCamera) {
    }

    @Override
    public void onCameraSwitchError(String errorMessage) {
    }
}
