package com.dormevio.zhiyue.android.view.activity.live;

import android.text.TextUtils;
import android.util.Log;

import com.dormevio.zhiyue.android.utils.live.ToastUtils;

class AnchorTrackClickListener implements UserTrackView.OnTrackViewClick {
    final /* synthetic */ LiveRoomActivity this$0;

    AnchorTrackClickListener(LiveRoomActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClickKitOut(String userId) {
        Log.e("LiveRoomActivity", "主播踢连麦者下麦点击:" + userId);
        this.this$0.liveKickUser(userId, this.this$0.mRoomId);
    }

    @Override
    public void onChangMicrophoneState(String userId, boolean enabled) {
        // A tap on the local user's own track toggles the local mic unless the force-mute flag is
        // set. In that case the tap only shows a toast. A tap on another user's track sends a mute
        // request.
        if (TextUtils.equals(userId, this.this$0.mUserId)) {
            if (this.this$0.mMicForceDisEnabled) {
                ToastUtils.s(this.this$0, "你已被强制静音");
                return;
            }

            this.this$0.onToggleMic();
        } else {
            // enabled true sends "1" and false sends "2".
            String muteState = String.valueOf(enabled ? 1 : 2);
            this.this$0.liveMuteUser(this.this$0.mRoomId, userId, muteState);
            this.this$0.onToggleSpeaker();
        }

    }
}
