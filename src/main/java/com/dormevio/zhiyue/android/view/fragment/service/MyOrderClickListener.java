/*
 * Click handler that opens the order list screen with the my-order type, launching it from the
 * fragment's current activity.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceOrderListActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MyOrderClickListener implements View.OnClickListener {
    final ServiceProviderFragment fragment;

    MyOrderClickListener(ServiceProviderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // This type string is the only difference from the receive-order listener, which passes
        // its own type to the same screen.
        ServiceOrderListActivity.start(fragment.getActivity(), "order_service_type_my_order_");
        NBSActionInstrumentation.onClickEventExit();
    }
}
