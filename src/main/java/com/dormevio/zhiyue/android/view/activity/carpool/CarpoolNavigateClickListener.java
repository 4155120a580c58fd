/*
 * Handles a tap on the carpool form's notification banner button by passing the activity to
 * ModifyJobDialogUtils.openNotificationSettings, bracketed by the NBS click calls.
 * CarpoolHelperActivity rechecks the setting in onResume and hides the banner once notifications
 * are enabled.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ModifyJobDialogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CarpoolNavigateClickListener implements View.OnClickListener {
    final CarpoolHelperActivity activity;

    CarpoolNavigateClickListener(CarpoolHelperActivity carpoolHelperActivity) {
        this.activity = carpoolHelperActivity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ModifyJobDialogUtils.openNotificationSettings(this.activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
