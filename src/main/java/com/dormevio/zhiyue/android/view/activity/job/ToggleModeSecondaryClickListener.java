/*
 * Second click handler with the same behaviour as ToggleModeClickListener. Each tap flips the
 * summary's shared status field between 0 and 1 and updates the icon, so both handlers drive one
 * state.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ToggleModeSecondaryClickListener implements View.OnClickListener {


    final ModifyJobSummary summary;

    ToggleModeSecondaryClickListener(ModifyJobSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        summary.status = (summary.status + 1) % 2;
        // The icon is set from the value after the flip.
        summary.setStatusIcon(summary.status);
        NBSActionInstrumentation.onClickEventExit();
    }

}
