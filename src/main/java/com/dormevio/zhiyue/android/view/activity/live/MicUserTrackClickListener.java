/*
 * Track-view click handler for a connected mic user rather than the anchor. It can request a kick
 * in the current room and toggle the local mic.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.text.TextUtils;
import android.util.Log;

class MicUserTrackClickListener implements UserTrackView.OnTrackViewClick {
    final LiveRoomActivity activity;

    MicUserTrackClickListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickKitOut(String userId) {
        Log.e("LiveRoomActivity", "主播踢连麦者下麦2:" + userId);
        activity.liveKickUser(userId, activity.mRoomId);
    }

    @Override
    public void onChangMicrophoneState(String userId, boolean enabled) {
        if (TextUtils.equals(userId, activity.mUserId)) {
            // Unlike the anchor handler, this toggles without checking the forced-mute flag, and
            // taps on other users' tracks do nothing.
            activity.onToggleMic();
        }

    }
}
