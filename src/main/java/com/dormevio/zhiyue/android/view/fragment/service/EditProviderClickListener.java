/*
 * Tap handler that opens VipInfoActivityV2 from the activity of the handler's fragment.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipInfoActivityV2;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EditProviderClickListener implements View.OnClickListener {
    final ProviderInfoHandler handler;

    EditProviderClickListener(ProviderInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the fragment is not attached, getActivity returns null and that null is what start
        // receives.
        VipInfoActivityV2.start(handler.fragment.getActivity());
        NBSActionInstrumentation.onClickEventExit();
    }
}
