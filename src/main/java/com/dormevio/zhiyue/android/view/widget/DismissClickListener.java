/*
 * Click listener that dismisses the PopupDialog it was built with, placing the dismiss call
 * between the instrumentation library's click enter and exit hooks so that the click is recorded.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DismissClickListener implements View.OnClickListener {
    final PopupDialog dialog;

    DismissClickListener(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
