/*
 * Click listener that opens the destination of a dynamic location. On each tap it builds a link
 * from the location's type and id and routes it from the controller's activity.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.ticket.DynamicLocation;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DynamicLocationClickListener implements View.OnClickListener {
    final TicketListController owner;
    final DynamicLocation location;

    DynamicLocationClickListener(TicketListController owner, DynamicLocation location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // The link is built at click time from the stored location's getters, not when the
        // listener is created.
        LinkRouter.open(owner.getActivity(), new LinkBvo(location.getType(), location.getId()));
        NBSActionInstrumentation.onClickEventExit();
    }
}
