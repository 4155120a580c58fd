/*
 * Finishes the ticket list activity given at construction when the bound view is clicked, between
 * the click instrumentation calls.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketListCloseListener implements View.OnClickListener {
    final HomePageTicketListActivity ticketListActivity;

    TicketListCloseListener(HomePageTicketListActivity ticketListActivity) {
        this.ticketListActivity = ticketListActivity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ticketListActivity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
