package com.dormevio.zhiyue.android.view.activity.live;

import com.dormevio.zhiyue.android.utils.live.Config;

class MicUserJoinRoomTask implements Runnable {
    final /* synthetic */ LiveRoomActivity this$0;
    final /* synthetic */ String val$roomToken;

    MicUserJoinRoomTask(LiveRoomActivity activity, String roomToken) {
        this.this$0 = activity;
        this.val$roomToken = roomToken;
    }

    @Override
    public void run() {
        this.this$0.mEngine.joinRoom(this.val$roomToken);
        this.this$0.mRole = Config.USER_ROLE[1];
        this.this$0.updateRoleUI();
    }
}
