/*
 * Opens the person provider info screen from the provider fragment, unlike the listeners here that
 * work on the product edit fragment. It starts ServicePersonProviderInfoActivity from the
 * fragment's activity between the instrumentation calls.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServicePersonProviderInfoActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProviderInfoClickListener implements View.OnClickListener {
    final ServiceProviderFragment fragment;

    ProviderInfoClickListener(ServiceProviderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ServicePersonProviderInfoActivity.start(this.fragment.getActivity());
        NBSActionInstrumentation.onClickEventExit();
    }
}
