/*
 * Dialog button action that starts a status change for one service: it builds an
 * OfflineServiceTask and an OfflineResultCallback, both holding this listener to reach the adapter
 * and service id, and executes the task with no arguments.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OfflineServiceClickListener implements AlertDialogBuilder.ClickListener {
    final ServiceListAdapter host;
    /**
     * Read by OfflineServiceTask through its parent reference.
     */
    final int serviceId;

    OfflineServiceClickListener(ServiceListAdapter serviceListAdapter, int i) {
        this.host = serviceListAdapter;
        this.serviceId = i;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        new OfflineServiceTask(this).setCallback(new OfflineResultCallback(this)).execute(new Void[0]);
        NBSActionInstrumentation.onClickEventExit();
    }
}
