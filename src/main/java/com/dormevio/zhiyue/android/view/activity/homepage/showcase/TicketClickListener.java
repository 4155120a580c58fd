/*
 * Handles a tap on a ticket row's select area. It reports the row position it was built with, plus
 * that row's caseId, to the adapter's selectListener.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketClickListener implements View.OnClickListener {
    final TicketAdapter adapter;
    final int position;

    TicketClickListener(TicketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The caseId is read from adapter.data when the tap happens, using the stored position.
        this.adapter.selectListener.onTicketClick(view, this.position, this.adapter.data.get(this.position).getCaseId());
        NBSActionInstrumentation.onClickEventExit();
    }
}
