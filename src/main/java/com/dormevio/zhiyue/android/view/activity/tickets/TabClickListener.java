/*
 * Click listener for one tab chip in the header. It records the tab's id as the header's selected
 * tab and forwards that id to the header's tab-select listener when one is set.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketRecommendTab;
import com.dormevio.zhiyue.android.utils.Logger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TabClickListener implements View.OnClickListener {
    final TicketHeaderView header;
    final TicketRecommendTab tab;

    TabClickListener(TicketHeaderView header, TicketRecommendTab tab) {
        this.header = header;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // The selection is stored before the callback, but the chips are not restyled here. Their
        // colours change only when the header renders its tabs again.
        header.selectedTabId = tab.getTabId();
        Logger.error("TicketListHeaderView", "setTabs tabView onClick selectTabId : " + header.selectedTabId);
        if (header.tabSelectListener != null) {
            header.tabSelectListener.onClick(header.selectedTabId);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
