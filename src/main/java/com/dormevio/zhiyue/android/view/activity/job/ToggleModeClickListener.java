/*
 * Click handler that flips the summary's status between 0 and 1 and redraws the status icon to
 * match.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ToggleModeClickListener implements View.OnClickListener {

    final ModifyJobSummary summary;

    ToggleModeClickListener(ModifyJobSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // (status + 1) % 2 turns 0 into 1 and 1 into 0. Values outside that range are not clamped
        // first: 2 becomes 1 and -1 becomes 0.
        summary.status = (summary.status + 1) % 2;
        summary.setStatusIcon(summary.status);
        NBSActionInstrumentation.onClickEventExit();
    }

}
