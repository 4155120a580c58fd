/*
 * Click handler for the create screen's finish button. It forwards the tap to the activity's
 * onFinishClick inside the click-tracking hooks, so the submit logic stays in the activity.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketCreateSubmitListener implements View.OnClickListener {
	TicketCreateSubmitListener(TicketCreateActivity createActivity) {
        this.createActivity = createActivity;
    }
final TicketCreateActivity createActivity;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		createActivity.onFinishClick();
        NBSActionInstrumentation.onClickEventExit();
	}

}
