/*
 * Confirms clearing the draft list by emptying the activity's shared drafts list and redrawing it.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DraftClearClickListener implements AlertDialogBuilder.ClickListener {
    final DraftActivity draftActivity;

    DraftClearClickListener(DraftActivity draftActivity) {
        this.draftActivity = draftActivity;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls bracket the handler's work and must stay
        // paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The list is cleared before the refresh so the redraw shows it empty.
        draftActivity.drafts.clear();
        draftActivity.refreshDraftList();
        NBSActionInstrumentation.onClickEventExit();
    }
}
