/*
 * Applies a loaded ticket to TicketPopupDetailsActivity. On success it stores the VoTicket on the
 * activity and calls setData to fill the screen; on failure it logs the error and shows a toast.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketPopupDetailsLoadCallback implements AsyncQueryTask.LoadCallback {
    final TicketPopupDetailsActivity activity;

    TicketPopupDetailsLoadCallback(TicketPopupDetailsActivity ticketpopupdetailsactivity) {
        activity = ticketpopupdetailsactivity;
    }

    @Override
    public void onBegin() {
    }

    public void onTicketResult(Exception exception, VoTicket voticket, int i) {
        // An exception or a null ticket counts as failure. In that case activity.ticket is left
        // untouched, so setData is never reached with a missing ticket.
        if (exception != null || voticket == null) {
            Logger.errorWithThrowable("TicketPopupDetailsActivity", "VoTicket error : ", exception);
            ToastUtils.showToast(activity.getActivity(),
                    (new StringBuilder())
                            .append(activity.getActivity().getString(R.string.get_fail))
                            .append(exception != null ? exception.getMessage() : "").toString());
        } else {
            // The loading view is hidden only once a ticket has arrived.
            activity.loadingView.setVisibility(View.GONE);
            // setData takes no arguments, so the ticket has to be stored on the activity before it
            // is called.
            activity.ticket = voticket;
            activity.setData();
        }
    }

    @Override
    public void handle(Exception exception, Object voticket, int i) {
        onTicketResult(exception, (VoTicket) voticket, i);
    }
}
