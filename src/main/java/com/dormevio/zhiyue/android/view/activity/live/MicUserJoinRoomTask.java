/*
 * Runnable that puts the activity into the RTC room with the given token, then sets the local role
 * to the second entry of Config.USER_ROLE and refreshes the role UI.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import com.dormevio.zhiyue.android.utils.live.Config;

class MicUserJoinRoomTask implements Runnable {
    final LiveRoomActivity activity;
    final String roomToken;

    MicUserJoinRoomTask(LiveRoomActivity activity, String roomToken) {
        this.activity = activity;
        this.roomToken = roomToken;
    }

    @Override
    public void run() {
        activity.mEngine.joinRoom(roomToken);
        // The role is set before updateRoleUI runs, so the refresh sees the new role.
        activity.mRole = Config.USER_ROLE[1];
        activity.updateRoleUI();
    }
}
