/*
 * Calls onDataReady on the frame activity when the bound view is tapped, so that step can be rerun
 * on demand. The call sits between the click instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FrameActivityClickListener implements View.OnClickListener {
    final FrameActivityBase activity;

    FrameActivityClickListener(FrameActivityBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        this.activity.onDataReady();

        NBSActionInstrumentation.onClickEventExit();
    }
}
