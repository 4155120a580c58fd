/*
 * Click handler for the create screen's next step. It forwards the tap to the activity's
 * onNextClick inside the click-tracking hooks, so all the logic stays in the activity.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketCreateClickListener implements View.OnClickListener {
	TicketCreateClickListener(TicketCreateActivity createActivity) {
        this.createActivity = createActivity;
    }
final TicketCreateActivity createActivity;
	
	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		createActivity.onNextClick();
        NBSActionInstrumentation.onClickEventExit();
	}
}
