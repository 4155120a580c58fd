/*
 * Click handler that opens a service provider's expert home page from the fragment's activity,
 * keyed by the provider's app customer id, with the tap wrapped in NBS click-event enter and exit
 * calls.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMeta;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProviderChatClickListener implements View.OnClickListener {
    final ServiceAroundFragment fragment;
    final ProviderMeta providerMeta;

    ProviderChatClickListener(ServiceAroundFragment servicearoundfragment, ProviderMeta providermeta) {
        fragment = servicearoundfragment;
        providerMeta = providermeta;
    }

    @Override

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The same app customer id is passed both as the page id and inside the ArticleNavParams
        // built for the navigation.
        ExpertNavigator.openHomePage(fragment.getActivity(), providerMeta.getApp_customer_id(), false,
                new ArticleNavParams(providerMeta.getApp_customer_id()));
        NBSActionInstrumentation.onClickEventExit();
    }
}
