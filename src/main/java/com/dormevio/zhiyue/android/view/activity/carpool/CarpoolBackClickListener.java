/*
 * Back button handler for the carpool form. A tap finishes the CarpoolHelperActivity it was built
 * with, wrapped in the NBS click enter and exit calls so closing the screen is recorded as an
 * instrumented action.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CarpoolBackClickListener implements View.OnClickListener {
    final CarpoolHelperActivity activity;

    CarpoolBackClickListener(CarpoolHelperActivity carpoolHelperActivity) {
        this.activity = carpoolHelperActivity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
