/*
 * Click handler for the shop confirm button. Like the goods confirm button, it closes the selector
 * with saving on, so checked rows are gathered and handed to the selection callback.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmShopClickListener implements View.OnClickListener {
    final ShowCaseSelector controller;

    ConfirmShopClickListener(ShowCaseSelector controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        controller.hide(true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
