/*
 * Dialog button handler tied to one user id; clicking the button asks the activity's engine to
 * kick that user out of the room.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.content.DialogInterface;

class KickUserDialogClickListener implements DialogInterface.OnClickListener {
    final LiveRoomActivity activity;
    final String userId;

    KickUserDialogClickListener(LiveRoomActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mEngine.kickOutUser(userId);
    }
}
