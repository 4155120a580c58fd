/*
 * Passes a click on the confirm view to the name-select activity's confirmSelection. The call is
 * wrapped in the instrumentation's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NameSelectClickListener implements View.OnClickListener {
    final CorporateNameSelectActivity activity;

    NameSelectClickListener(CorporateNameSelectActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);activity.confirmSelection();
NBSActionInstrumentation.onClickEventExit();
    }
}
