/*
 * Handles one check of a ticket's sell status. A result of 2 shows the success image and text and
 * marks the success state. Any other result schedules another query for the same code, and errors
 * are only logged.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketSellQueryCallback implements AsyncQueryTask.LoadCallback {
    final TicketPopupDetailsActivity activity;
    final String ticketCode;

    TicketSellQueryCallback(TicketPopupDetailsActivity ticketpopupdetailsactivity, String s) {
        activity = ticketpopupdetailsactivity;
        ticketCode = s;
    }

    @Override
    public void onBegin() {
        // Each query raises pendingCount, the counter that TicketConfirmCallback also raises.
        activity.pendingCount++;
    }

    public void onSellQueryResult(Exception exception, NormalResultCode normalresultcode, int i) {
        // On an exception or a null response nothing is rescheduled, so the repeated querying
        // stops at the first failed request.
        if (exception != null || normalresultcode == null) {
            Logger.errorWithThrowable("TicketPopupDetailsActivity", "ticketQuerySell error : ", exception);
        } else {
            Logger.debug("TicketPopupDetailsActivity", (new StringBuilder()).append("ticketQuerySell Result : ").append(normalresultcode.getResult()).toString());
            // Results that arrive after the activity is finishing or destroyed are dropped without
            // touching views or scheduling again, which ends the cycle once the screen closes. On
            // a live screen, result 0 queues another query while result 2 stops it.
            if (!activity.getActivity().isFinishing() && !activity.getActivity().isDestroyed()) {
                if (normalresultcode.getResult() == 2) {
                    activity.resultImage.setVisibility(View.VISIBLE);
                    activity.resultImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ticket_pop_buy_succeed));
                    activity.resultText.setVisibility(View.VISIBLE);
                    activity.resultText.setText("\u9a8c\u52b5\u6210\u529f");
                    activity.setSuccessState(true);
                } else {
                    activity.scheduleTicketQuery(ticketCode);
                }
            }
        }
    }

    @Override
    public void handle(Exception exception, Object normalresultcode, int i) {
        onSellQueryResult(exception, (NormalResultCode) normalresultcode, i);
    }
}
