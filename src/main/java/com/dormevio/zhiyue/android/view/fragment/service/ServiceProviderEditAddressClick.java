package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditAddrActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the address picker with request code 1. The fragment's onActivityResult reads the chosen
 * address only for that code, so both numbers must match.
 */
@NBSInstrumented
class ServiceProviderEditAddressClick implements View.OnClickListener {
    final ServiceProviderEditFragment fragment;

    ServiceProviderEditAddressClick(ServiceProviderEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ServiceProductEditAddrActivity.startForResult(fragment, 1);
        NBSActionInstrumentation.onClickEventExit();
    }
}
