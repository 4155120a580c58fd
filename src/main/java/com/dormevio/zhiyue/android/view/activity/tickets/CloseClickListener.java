/*
 * Click listener that closes the statistics activity by calling finish, bracketed by the
 * NetworkBench click enter and exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseClickListener implements View.OnClickListener {
   	final MyTicketStatisticsActivity activity;
    
    CloseClickListener(MyTicketStatisticsActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Enter and exit wrap the single action, so each recorded click is opened and closed
        // within this method.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
