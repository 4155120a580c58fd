/*
 * Click listener that shows the call dialog for a ticket's telephone number. It passes the
 * application's shared model and the details screen's activity to the dialog helper.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.PhoneCallDialogHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketPopupDetailsPhoneClickListener implements View.OnClickListener {
    final TicketPopupDetailsActivity activity;

    TicketPopupDetailsPhoneClickListener(TicketPopupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // The number is read from the activity's ticket at click time, so that ticket must already
        // be set when the tap arrives.
        PhoneCallDialogHelper.showCallDialog(ZhiyueApplication.getInstance().getZhiyueModel(),
                activity.getActivity(), activity.ticket.getTelephone());
        NBSActionInstrumentation.onClickEventExit();
    }
}
