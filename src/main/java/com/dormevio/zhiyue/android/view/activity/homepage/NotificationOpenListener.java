/*
 * Open-button listener for the notification-permission dialog shown after a follow. It reports a
 * popup-open event through onNotifyCommit and then sends the user to the system notification
 * settings through ModifyJobDialogUtils.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ModifyJobDialogUtils;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NotificationOpenListener implements AlertDialogBuilder.ClickListener {
    final FollowResultCallback followCallback;

    NotificationOpenListener(FollowResultCallback followCallback) {
        this.followCallback = followCallback;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // This pairs with the close event in NotificationDismissListener, which uses the same
        // "1","1" arguments, while showing the dialog committed "","1","2".
        this.followCallback.followListener.homeFragment.zhiyueModel.onNotifyCommit("notificationPopupOpen", "1", "1");
        ModifyJobDialogUtils.openNotificationSettings(this.followCallback.followListener.homeFragment.activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
