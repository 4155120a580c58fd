/*
 * Click listener bound to one local service entry that asks the service list adapter to show its
 * admin menu for that entry. The entry is fixed at construction, so each row needs its own
 * listener.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LocalServiceClickListener implements View.OnClickListener {
    final ServiceListAdapter adapterListener;
    final LocalServiceResultBean.LocalServiceBean localService;

    LocalServiceClickListener(ServiceListAdapter adapterListener, LocalServiceResultBean.LocalServiceBean localService) {
        this.adapterListener = adapterListener;
        this.localService = localService;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        adapterListener.showAdminMenu(localService);
        NBSActionInstrumentation.onClickEventExit();
    }
}
