/*
 * Dialog button handler that resets the creation activity's resume flag to 0 through
 * setResumeFlag. It is wrapped in the same click instrumentation calls as the other dialog
 * listeners.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PageSwitchListener implements AlertDialogBuilder.ClickListener {
    final CreationResumeActivity activity;

    PageSwitchListener(CreationResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.setResumeFlag(0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
