/*
 * Closes the name-select activity when the bound view is tapped. The finish call sits between the
 * instrumentation's click enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NameSelectCloseListener implements View.OnClickListener {
    final CorporateNameSelectActivity activity;

    NameSelectCloseListener(CorporateNameSelectActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);activity.finish();
NBSActionInstrumentation.onClickEventExit();
    }
}
