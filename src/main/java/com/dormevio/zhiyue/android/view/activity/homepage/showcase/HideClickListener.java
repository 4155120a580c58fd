/*
 * Click handler on the selector's root view that closes it without saving, so checked flags are
 * ignored and the selection callback is not called, though the tab still resets to coupons.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HideClickListener implements View.OnClickListener {
    final ShowCaseSelector controller;

    HideClickListener(ShowCaseSelector controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        controller.hide(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
