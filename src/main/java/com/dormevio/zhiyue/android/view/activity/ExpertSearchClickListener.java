/*
 * On tap, passes the tapped view to the expert search activity's showPopupWindow. The call is
 * wrapped in the click instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ExpertSearchClickListener implements View.OnClickListener {
    final ExpertSearchActivity activity;

    ExpertSearchClickListener(ExpertSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        activity.showPopupWindow(v);

        NBSActionInstrumentation.onClickEventExit();
    }
}
