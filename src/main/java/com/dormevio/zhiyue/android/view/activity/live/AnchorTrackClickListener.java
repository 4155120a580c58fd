/*
 * Anchor-side handler for taps on a user's track view: it kicks a co-host off the mic or changes
 * microphone state. For the anchor's own track it toggles the local mic unless a forced mute is
 * set; for anyone else it sends a server mute request and then toggles the speaker.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.text.TextUtils;
import android.util.Log;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;

class AnchorTrackClickListener implements UserTrackView.OnTrackViewClick {
    final LiveRoomActivity activity;

    AnchorTrackClickListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickKitOut(String userId) {
        // The kick request always goes through the activity's current room, so the room id must
        // already be set.
        Log.e("LiveRoomActivity", "主播踢连麦者下麦点击:" + userId);
        activity.liveKickUser(userId, activity.mRoomId);
    }

    @Override
    public void onChangMicrophoneState(String userId, boolean enabled) {
        // TextUtils.equals is null-safe, so a null userId is simply treated as another user.
        if (TextUtils.equals(userId, activity.mUserId)) {
            if (activity.mMicForceDisEnabled) {
                ToastUtils.showShort(activity, "你已被强制静音");
                return;
            }

            activity.onToggleMic();
        } else {
            // Maps the wanted state to a string code: enabled true gives "1", false gives "2".
            String muteState = String.valueOf(enabled ? 1 : 2);
            activity.liveMuteUser(activity.mRoomId, userId, muteState);
            activity.onToggleSpeaker();
        }

    }
}
