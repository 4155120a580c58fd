/*
 * Applies the result of confirming a ticket in TicketPopupDetailsActivity. On failure it logs,
 * toasts and re-enables the confirm button so the user can try again. On success it replaces the
 * pay and code panels with the success panel, image and text, hides the confirm button and marks
 * the activity's success state.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketConfirmCallback implements AsyncQueryTask.LoadCallback {
    final TicketPopupDetailsActivity activity;

    TicketConfirmCallback(TicketPopupDetailsActivity ticketpopupdetailsactivity) {
        activity = ticketpopupdetailsactivity;
    }

    @Override
    public void onBegin() {
        // Each confirm request raises the activity's pendingCount by one. TicketSellQueryCallback
        // raises the same counter, so it tallies both kinds of request.
        activity.pendingCount++;
    }

    public void onConfirmResult(Exception exception, NormalResultCode normalresultcode, int i) {
        // The loading view is hidden before the branch, so it goes away whether the confirm
        // succeeded or failed.
        activity.loadingView.setVisibility(View.GONE);
        // Success needs no exception, a response and a result code of 0. A response with code 1
        // still fails and leaves the button enabled for another attempt.
        if (exception != null || normalresultcode == null || normalresultcode.getResult() != 0) {
            Logger.errorWithThrowable("TicketPopupDetailsActivity", (new StringBuilder()).append("confirmTicket message :").append(normalresultcode != null ? normalresultcode.getMessage() : "").append("    error : ").toString(), exception);
            ToastUtils.showToast(activity.getActivity(), (new StringBuilder()).append("\u9a8c\u52b5\u5931\u8d25 ").append(exception != null ? exception.getMessage() : "").toString());
            activity.confirmButton.setEnabled(true);
        } else {
            Logger.debug("TicketPopupDetailsActivity", (new StringBuilder()).append("confirmTicket Result : ").append(normalresultcode.getResult()).toString());
            activity.payPanel.setVisibility(View.GONE);
            activity.codePanel.setVisibility(View.GONE);
            activity.successPanel.setVisibility(View.VISIBLE);
            activity.resultImage.setVisibility(View.VISIBLE);
            activity.resultImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ticket_pop_buy_succeed));
            activity.resultText.setVisibility(View.VISIBLE);
            activity.resultText.setText("\u9a8c\u52b5\u6210\u529f");
            activity.confirmButton.setVisibility(View.GONE);
            activity.setSuccessState(true);
            ToastUtils.showToast(activity.getActivity(), "\u9a8c\u52b5\u6210\u529f");
        }
    }

    @Override
    public void handle(Exception exception, Object normalresultcode, int i) {
        onConfirmResult(exception, (NormalResultCode) normalresultcode, i);
    }
}
