/*
 * Closes the expert search screen when the bound view is tapped. The activity's finish call sits
 * between the click instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseClickListener implements View.OnClickListener {
    final ExpertSearchActivity activity;

    CloseClickListener(ExpertSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        activity.finish();

        NBSActionInstrumentation.onClickEventExit();
    }
}
