/*
 * Click handler that opens ServiceProductEditActivity with two empty strings from the activity of
 * the handler's parent fragment, inside NBS click-event enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ServiceProductAddClickListener implements View.OnClickListener {
    final LoadResultHandler owner;

    ServiceProductAddClickListener(LoadResultHandler handler) {
        owner = handler;
    }

    @Override

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Unlike ServiceAddClickListener, this handler does no login check before the editor
        // opens.
        ServiceProductEditActivity.start(owner.parent.fragment.getActivity(), "", "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
