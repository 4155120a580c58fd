/*
 * Click listener that finishes the CorporateHomeJobsActivity it was built with, calling finish
 * between the instrumentation enter and exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseClickListener implements View.OnClickListener {

    final CorporateHomeJobsActivity activity;

    CloseClickListener(CorporateHomeJobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // finish returns normally, so the exit hook still runs after it.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
