/*
 * Opens ModifyJobSummary from a JobHelperActivity click with the JSAPI sub-entry and request code
 * 10010, so the editor's result comes back to that activity's onActivityResult.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OpenModifyClickListener implements View.OnClickListener {
    final JobHelperActivity activity;

    OpenModifyClickListener(JobHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ModifyJobSummary.startForResult(activity, EventReporter.ActionTarget.JSAPI, 10010);
        NBSActionInstrumentation.onClickEventExit();
    }
}
