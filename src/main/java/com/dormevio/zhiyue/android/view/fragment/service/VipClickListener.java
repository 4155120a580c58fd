/*
 * Opens the VIP information screen when tapped, using the edit fragment's activity as the starting
 * context.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipInfoActivityV2;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that holds only the fragment.
 */
@NBSInstrumented
class VipClickListener implements View.OnClickListener {
    final ServiceProductEditFragment fragment;

    VipClickListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Uses the fragment's current activity, which is null while the fragment is detached.
        VipInfoActivityV2.start(fragment.getActivity());
        NBSActionInstrumentation.onClickEventExit();
    }
}
