/*
 * Switches the CallDialog from its call layout to the phone-input layout and wires that panel's
 * controls: the cancel view closes the dialog, and the second call row reads the typed number. The
 * listeners are set again on each click, and setOnClickListener replaces any earlier one, so they
 * do not stack.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShowPanelClickListener implements View.OnClickListener {
    final CallDialog dialog;

    ShowPanelClickListener(CallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.dialog.callLayout.setVisibility(View.GONE);
        this.dialog.inputTelLayout.setVisibility(View.VISIBLE);
        this.dialog.cancelCallView.setOnClickListener(new DismissDialogClickListener(this));
        this.dialog.callRelativeLayout2.setOnClickListener(new PhoneInputClickListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
