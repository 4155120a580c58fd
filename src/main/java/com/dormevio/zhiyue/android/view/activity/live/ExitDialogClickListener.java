/*
 * Dialog button handler that cancels the dialog and then finishes the live room activity it was
 * created for.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final LiveRoomActivity activity;

    ExitDialogClickListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
