/*
 * Long-click listener for headline pages that does nothing beyond the instrumentation hooks.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HeadlineLongClickListener implements View.OnLongClickListener {
    final TicketHeaderView.HeadlinePagerAdapter adapter;

    HeadlineLongClickListener(TicketHeaderView.HeadlinePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v,this);

        NBSActionInstrumentation.onLongClickEventExit();
        // Returning true marks the long press as consumed, so no click follows it and no context
        // menu is shown.
        return true;
    }
}
