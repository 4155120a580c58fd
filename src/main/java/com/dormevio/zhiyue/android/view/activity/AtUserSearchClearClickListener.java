/*
 * Empties the at-user search box when its clear control is tapped, with NBS calls wrapping the
 * click for monitoring.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AtUserSearchClearClickListener implements View.OnClickListener {
    final AtUserSearchActivity activity;

    AtUserSearchClearClickListener(AtUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the text is reset, and the current result list is left as it is.
        activity.searchEdit.setText("");
        NBSActionInstrumentation.onClickEventExit();
    }
}
