/*
 * Empties the phone field of the extension dialog when its clear button is clicked, with the reset
 * placed between the click enter and exit hooks, which must stay paired around any logic added
 * here.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClearPhoneListener implements View.OnClickListener {
    final ServiceListAdapter host;
    /**
     * Fixed at construction, so one listener serves one dialog's phone field.
     */
    final AutoHideSoftInputEditView phoneInput;

    ClearPhoneListener(ServiceListAdapter serviceListAdapter, AutoHideSoftInputEditView autoHideSoftInputEditView) {
        this.host = serviceListAdapter;
        this.phoneInput = autoHideSoftInputEditView;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.phoneInput.setText("");
        NBSActionInstrumentation.onClickEventExit();
    }
}
