/*
 * Closes the ticket management screen when the view this listener is attached to is tapped. The
 * finish call is wrapped in instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FinishClickListener implements View.OnClickListener {
    final MyTicketManagerActivity activity;

    FinishClickListener(MyTicketManagerActivity myticketmanageractivity) {
        activity = myticketmanageractivity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // finish() removes this screen from the back stack and returns to the screen that started
        // it.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
