/*
 * Runnable that makes the activity's engine join the room with the room token the activity holds
 * when it runs.
 */
package com.dormevio.zhiyue.android.view.activity.live;

class JoinRoomTask implements Runnable {
    final LiveRoomActivity activity;

    JoinRoomTask(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mEngine.joinRoom(activity.mRoomToken);
    }
}
