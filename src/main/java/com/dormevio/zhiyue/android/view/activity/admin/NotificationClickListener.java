/*
 * Sends the user from the post screen to the app's notification settings through the shared dialog
 * helper; nothing here waits for a result.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ModifyJobDialogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the system's notification settings for the app; onResume checks them again.
 */
@NBSInstrumented
class NotificationClickListener implements View.OnClickListener {
    final PostArticleActivity activity;

    NotificationClickListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the click work, and the exit runs after
        // the enter on the only path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ModifyJobDialogUtils.openNotificationSettings(activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
