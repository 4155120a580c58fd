/*
 * Opens the emoticon panel of the NativeInputViewController it holds whenever the bound view is
 * clicked.
 */
package com.dormevio.zhiyue.android.view.input;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that shows the emoticon panel.
 */
@NBSInstrumented
class HostClickListener implements View.OnClickListener {

    final NativeInputViewController host;

    HostClickListener(NativeInputViewController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls bracket the click handling and must stay paired
        // around it.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        host.showEmoticonPanel();
        NBSActionInstrumentation.onClickEventExit();
    }
}
