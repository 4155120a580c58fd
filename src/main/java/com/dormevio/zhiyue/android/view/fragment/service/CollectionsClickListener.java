/*
 * Click handler that opens the service collections screen for one provider. It reads the provider
 * id from the response captured when it was built, and reaches the host activity through the
 * handler's fragment, so each instance stays tied to the lookup result that created it.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderRespMeta;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceCollectionsActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CollectionsClickListener implements View.OnClickListener {
    /**
     * Used only to reach the fragment, and through it the current activity, at click time.
     */
    final ProviderInfoHandler handler;
    final ProviderRespMeta meta;

    CollectionsClickListener(ProviderInfoHandler handler, ProviderRespMeta meta) {
        this.handler = handler;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ServiceCollectionsActivity.start(handler.fragment.getActivity(),
                meta.getData().getProvider_id());
        NBSActionInstrumentation.onClickEventExit();
    }
}
