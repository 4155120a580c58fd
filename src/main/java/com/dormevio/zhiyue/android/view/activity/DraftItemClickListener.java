/*
 * Handles a tap on one row of the draft list by showing the shared action dialog and recording the
 * row's position in the activity's offset. DraftMenuClickListener later reads that offset.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DraftItemClickListener implements View.OnClickListener {
    /**
     * Captured when the listener is created, so it can be stale if the list changes afterwards.
     */
    final int position;
    final DraftActivity.DraftAdapter parentAdapter;

    DraftItemClickListener(DraftActivity.DraftAdapter parentAdapter, int position) {
        this.parentAdapter = parentAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A position beyond the current list size, for example after drafts were removed, shows no
        // dialog and leaves offset unchanged.
        if (position < parentAdapter.draftActivity.drafts.size()) {
            parentAdapter.draftActivity.actionDialog.show();
            parentAdapter.draftActivity.offset = position;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
