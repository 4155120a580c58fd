/*
 * Click handler for a provider row's call control: on a tap it hands the view, the holder's
 * telephone and the provider's metadata to the fragment's callProvider, wrapped in NBS click-event
 * enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.article.ProviderListAdapter;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMeta;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CallProviderClickListener implements View.OnClickListener {
    final ServiceAroundFragment fragment;
    final ProviderListAdapter.ProviderViewHolder listItem;

    final ProviderMeta providerMeta;


    CallProviderClickListener(ServiceAroundFragment aroundFragment, ProviderListAdapter.ProviderViewHolder viewholder,
                                 ProviderMeta providerMeta) {
        fragment = aroundFragment;
        listItem = viewholder;
        this.providerMeta = providerMeta;
    }

    @Override

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The telephone is read from the holder when the tap happens, while providerMeta is the
        // one captured when the listener was built.
        fragment.callProvider(view, listItem.telephone, providerMeta);
        NBSActionInstrumentation.onClickEventExit();
    }
}
