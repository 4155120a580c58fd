/*
 * Click handler that offers to call the current ticket's telephone number. It passes the
 * application-wide model and the details activity to the shared call dialog helper, inside the
 * click-tracking hooks.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.PhoneCallDialogHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketPhoneClickListener implements View.OnClickListener {
	TicketPhoneClickListener(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// The number is read at click time, so it follows the ticket currently shown.
		PhoneCallDialogHelper.showCallDialog(ZhiyueApplication.getInstance().getZhiyueModel(),
				detailsActivity.getActivity(), detailsActivity.ticket.getTelephone());
        NBSActionInstrumentation.onClickEventExit();
	}
}
