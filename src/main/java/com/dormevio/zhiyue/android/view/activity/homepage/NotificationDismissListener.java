/*
 * Dismiss listener for the notification-permission dialog shown after a follow. It reports a
 * popup-close event through the model's onNotifyCommit with the arguments "1" and "1".
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class NotificationDismissListener implements AlertDialogBuilder.DialogDismissListener {
    final FollowResultCallback followCallback;

    NotificationDismissListener(FollowResultCallback followCallback) {
        this.followCallback = followCallback;
    }

    @Override
    public void onDismiss() {
        this.followCallback.followListener.homeFragment.zhiyueModel.onNotifyCommit("notificationPopupClose", "1", "1");
    }
}
