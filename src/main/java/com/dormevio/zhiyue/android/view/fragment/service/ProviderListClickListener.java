/*
 * Click handler that opens the provider's service list, passing the data object of the response
 * captured when it was built and a true flag. The host activity is reached through the handler's
 * fragment.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderRespMeta;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceListActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProviderListClickListener implements View.OnClickListener {
    final ProviderInfoHandler handler;
    final ProviderRespMeta meta;

    ProviderListClickListener(ProviderInfoHandler handler, ProviderRespMeta meta) {
        this.handler = handler;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The whole data object is passed here, whereas the collections listener passes only the
        // provider id.
        ServiceListActivity.start(handler.fragment.getActivity(), meta.getData(), true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
