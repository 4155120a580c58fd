/*
 * Closes the corporate home activity when the bound view is tapped. The finish call is wrapped in
 * the instrumentation's click enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CorporateHomeCloseListener implements View.OnClickListener {
    final CorporateHomeActivity activity;

    CorporateHomeCloseListener(CorporateHomeActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);activity.finish();
NBSActionInstrumentation.onClickEventExit();
    }
}
