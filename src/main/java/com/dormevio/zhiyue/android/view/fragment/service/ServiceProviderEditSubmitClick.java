/*
 * Handles a tap on the OK button by calling the fragment's submit, which validates the form and
 * sends the update. Instrumentation hooks bracket the call.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ServiceProviderEditSubmitClick implements View.OnClickListener {
    final ServiceProviderEditFragment fragment;

    ServiceProviderEditSubmitClick(ServiceProviderEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        fragment.submit();
        NBSActionInstrumentation.onClickEventExit();
    }
}
