/*
 * Supplies a dialog button action that does nothing besides the click enter and exit hooks:
 * choosing it sends no request and leaves every service unchanged.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OfflineCancelClickListener implements AlertDialogBuilder.ClickListener {
    final ServiceListAdapter host;

    OfflineCancelClickListener(ServiceListAdapter serviceListAdapter) {
        this.host = serviceListAdapter;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
