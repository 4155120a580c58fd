/*
 * Reads the number typed into the dialog's phone field, removes spaces and hyphens, and stores the
 * result in formattedPhone, where CallByPrivacyQuery uses it instead of the original caller
 * number. It then swaps the call view for its loading bar.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PhoneInputClickListener implements View.OnClickListener {
    final ShowPanelClickListener parent;

    PhoneInputClickListener(ShowPanelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        String phone = this.parent.dialog.telEditText.getText().toString().replaceAll(" ", "");
        this.parent.dialog.formattedPhone = phone.replaceAll("-", "");
        this.parent.dialog.startLoading(this.parent.dialog.callView, this.parent.dialog.loadingBar2);
        NBSActionInstrumentation.onClickEventExit();
    }
}
