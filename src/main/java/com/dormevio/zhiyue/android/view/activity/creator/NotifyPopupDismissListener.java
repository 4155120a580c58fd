/*
 * When the notification dialog shown after a follow is dismissed, reports a close action through
 * the model, reached via the FollowCallback's parent listener.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class NotifyPopupDismissListener implements AlertDialogBuilder.DialogDismissListener {

    final FollowCallback parent;

    NotifyPopupDismissListener(FollowCallback follow_callback) {
        parent = follow_callback;
    }

    @Override
    public void onDismiss() {
        parent.parent.holder.zhiyueModel.onNotifyCommit("notificationPopupClose", "0", "1");
    }
}
