/*
 * Handles the confirm click of the notification dialog shown after a successful follow. It reports
 * the open action through the model and opens the notification settings for the activity.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ModifyJobDialogUtils;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NotifyPopupClickListener implements AlertDialogBuilder.ClickListener {

    final FollowCallback parent;

    NotifyPopupClickListener(FollowCallback follow_callback) {
        parent = follow_callback;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // The holder and activity are reached through the FollowCallback's parent click listener.
        parent.parent.holder.zhiyueModel.onNotifyCommit("notificationPopupOpen", "0", "1");
        ModifyJobDialogUtils.openNotificationSettings(parent.parent.activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
