/*
 * Click listener that opens the route screen with the start and end points it was built with, plus
 * the address of the ticket shown by the details activity.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceRoadmapActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketRoadmapClickListener implements View.OnClickListener {
    final TicketPopupDetailsActivity activity;
    final String roadmapStart;
    final String roadmapEnd;

    TicketRoadmapClickListener(TicketPopupDetailsActivity activity, String roadmapStart, String roadmapEnd) {
        this.activity = activity;
        this.roadmapStart = roadmapStart;
        this.roadmapEnd = roadmapEnd;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // Start and end are fixed at construction, while the address is read from the activity's
        // ticket at click time, so a ticket must be loaded before the tap.
        ServiceRoadmapActivity.start(activity.getActivity(), roadmapStart,
                roadmapEnd, activity.ticket.getAddress());
        NBSActionInstrumentation.onClickEventExit();
    }
}
