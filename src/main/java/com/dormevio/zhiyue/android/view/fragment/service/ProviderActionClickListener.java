/*
 * Shows the fragment's scroll helper when the view is clicked, between the instrumentation enter
 * and exit calls. show is called without a null check, so scrollHelper must already be set.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProviderActionClickListener implements View.OnClickListener {
    final ServiceProductEditFragment fragment;

    ProviderActionClickListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.fragment.scrollHelper.show();
        NBSActionInstrumentation.onClickEventExit();
    }
}
