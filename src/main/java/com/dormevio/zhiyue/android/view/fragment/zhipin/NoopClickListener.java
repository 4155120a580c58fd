/*
 * Handles a tap by doing nothing beyond the instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NoopClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;

    NoopClickListener(ZhipinMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Setting any click listener makes a view clickable, so taps are consumed here instead of
        // passing to its parent.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
