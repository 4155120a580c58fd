/*
 * Handles a tap on the carpool form's publish text by calling submitForm on the activity it was
 * built with, between the NBS click enter and exit calls. Validation, the login redirect and
 * saving all happen inside submitForm.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CarpoolSubmitClickListener implements View.OnClickListener {
    final CarpoolHelperActivity activity;

    CarpoolSubmitClickListener(CarpoolHelperActivity carpoolHelperActivity) {
        this.activity = carpoolHelperActivity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        this.activity.submitForm();
        NBSActionInstrumentation.onClickEventExit();
    }
}
