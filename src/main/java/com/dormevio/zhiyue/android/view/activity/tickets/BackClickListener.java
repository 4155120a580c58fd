/*
 * Finishes the host activity when the header back button is tapped; TicketListController attaches
 * it only when it was built with showBack true.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackClickListener implements View.OnClickListener {
	final TicketListController controller;

	BackClickListener(TicketListController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		controller.getActivity().finish();
		NBSActionInstrumentation.onClickEventExit();
	}
}
