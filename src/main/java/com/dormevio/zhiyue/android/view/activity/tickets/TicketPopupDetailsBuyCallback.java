/*
 * Listener for the popup's buy. On success it swaps the buy panel for the verification-code panel
 * and starts querying that code. On failure it hides the spinner and turns the buy button back on.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketBuyResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.EventReporter;

/**
 * Updates the details screen when a purchase finishes.
 */
class TicketPopupDetailsBuyCallback implements TicketBuyController.TicketBuyListener {
    final TicketPopupDetailsActivity activity;

    TicketPopupDetailsBuyCallback(TicketPopupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuySuccess(TicketBuyResult result) {
        // TicketBuyResultCallback calls this directly for a free ticket, with the buy result it
        // received.
        Logger.debug("TicketPopupDetailsActivity", "buyTickey onSucceed SellId : "
                + result.getSellId());
        activity.verifyCodeLabel.setText("验劵码");
        activity.verifyCodeLabel.setVisibility(View.VISIBLE);
        activity.buyButton.setVisibility(View.GONE);
        activity.buyPanel.setVisibility(View.GONE);
        activity.verifyCodePanel.setVisibility(View.VISIBLE);
        // sellId is stored before showVerifyCode runs. The success event is reported before the
        // screen is marked as bought.
        activity.sellId = result.getSellId();
        activity.showVerifyCode(result.getSellId());
        activity.progressView.setVisibility(View.GONE);
        activity.boughtPanel.setVisibility(View.VISIBLE);
        activity.reportBuyEvent(EventReporter.ActionSource.SUCCESS);
        // setBought sets RESULT_OK, so the opener learns of the purchase.
        activity.setBought(true);
    }

    @Override
    public void onBuyFailed(int code, String message) {
        Logger.debug("TicketPopupDetailsActivity", "buyTickey onFailed code : "
                + code + " message : " + message);
        // Undoes what the buy click set: the spinner goes away and the button can be tapped again.
        activity.progressView.setVisibility(View.GONE);
        activity.buyButton.setEnabled(true);
    }
}
