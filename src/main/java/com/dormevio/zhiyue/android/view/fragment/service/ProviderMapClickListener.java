/*
 * Click handler that opens ServiceMapLocationActivity for a provider, titled with the provider's
 * name and centred on coordinates read from tags on the clicked view.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMeta;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceMapLocationActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProviderMapClickListener implements View.OnClickListener {
    final ServiceAroundFragment fragment;
    final ProviderMeta providerMeta;

    ProviderMapClickListener(ServiceAroundFragment servicearoundfragment, ProviderMeta providermeta) {
        fragment = servicearoundfragment;
        providerMeta = providermeta;
    }

    @Override

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Latitude and longitude are held on the view as String tags keyed by two drawable ids, so
        // whatever binds the view must set both. A missing tag or non-numeric text makes
        // Double.parseDouble throw; for example, "31.23" becomes 31.23.
        String lat = (String) view.getTag(R.drawable.icon_ask);
        String longStr = (String) view.getTag(R.drawable.icon_article);
        ServiceMapLocationActivity.start(fragment.getActivity(), providerMeta.getName(), Double.parseDouble(lat),
                Double.parseDouble(longStr));
        NBSActionInstrumentation.onClickEventExit();
    }
}
