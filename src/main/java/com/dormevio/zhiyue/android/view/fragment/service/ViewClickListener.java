/*
 * Sends the form when the view is clicked by calling the edit fragment's submit with the clicked
 * view, between the instrumentation enter and exit calls. The failure dialog's retry uses the same
 * submit path.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ViewClickListener implements View.OnClickListener {
    final ServiceProductEditFragment fragment;

    ViewClickListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.fragment.submit(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
