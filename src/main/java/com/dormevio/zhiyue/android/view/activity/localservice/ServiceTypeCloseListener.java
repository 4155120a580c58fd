/*
 * Closes the service type activity when the attached view is clicked.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that closes the activity
 */
@NBSInstrumented
class ServiceTypeCloseListener implements android.view.View.OnClickListener {
    final ServiceTypeActivity activity;

    ServiceTypeCloseListener(ServiceTypeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit hooks bracket the click handling. Any new work belongs between them
        // so the pair stays matched.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
