/*
 * Dialog button action that executes a ChangeServiceTask with a DeleteServiceCallback for the
 * stored service, passing this listener so both can reach the adapter and service id.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OnlineServiceClickListener implements AlertDialogBuilder.ClickListener {
    final ServiceListAdapter host;
    final int serviceId;

    OnlineServiceClickListener(ServiceListAdapter serviceListAdapter, int i) {
        this.host = serviceListAdapter;
        this.serviceId = i;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A new task is built on every click, so repeated clicks send repeated requests.
        new ChangeServiceTask(this).setCallback(new DeleteServiceCallback(this)).execute(new Void[0]);
        NBSActionInstrumentation.onClickEventExit();
    }
}
