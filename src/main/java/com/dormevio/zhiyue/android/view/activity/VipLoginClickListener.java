/*
 * Click handler for the VIP login button wired by VendorQueryCallback: it starts VipLoginActivity
 * for a result from the splash activity with request code 1, between the click-tracing calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VipLoginClickListener implements View.OnClickListener {

    final VendorQueryCallback parent;

    VipLoginClickListener(VendorQueryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VipLoginActivity.startForResult(parent.activity.getActivity(), 1);
        NBSActionInstrumentation.onClickEventExit();
    }
}
