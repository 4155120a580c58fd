/*
 * Click handler that closes SquareLocationSelectActivity by finishing it, between the
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareLocationCloseListener implements View.OnClickListener {

    final SquareLocationSelectActivity activity;

    SquareLocationCloseListener(SquareLocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
