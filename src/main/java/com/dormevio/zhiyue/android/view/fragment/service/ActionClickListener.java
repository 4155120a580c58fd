/*
 * Forwards a click to the service product edit fragment's loadProvider, so all provider loading
 * stays in the fragment.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Holds only the fragment and has no state of its own.
 */
@NBSInstrumented
class ActionClickListener implements View.OnClickListener {
    final ServiceProductEditFragment fragment;

    ActionClickListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls surround the forwarded call so the agent
        // measures the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        fragment.loadProvider();
        NBSActionInstrumentation.onClickEventExit();
    }
}
