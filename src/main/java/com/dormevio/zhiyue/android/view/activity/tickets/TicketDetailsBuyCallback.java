/*
 * Handles the payment outcome for a purchase started from the details screen. On success it
 * updates the shown ticket and opens its popup; on failure it simply ends the activity's purchase
 * state.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketBuyResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.EventReporter;

class TicketDetailsBuyCallback implements TicketBuyController.TicketBuyListener {
    TicketDetailsBuyCallback(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	public void onBuySuccess(TicketBuyResult ticketBuyResult) {
		Logger.debug("TicketDetailsActivity", "buyTickey onSucceed SellId : "
				+ ticketBuyResult.getSellId());
		// A blank sell id is not treated as bought: the ticket and screen stay unchanged, yet the
		// success event is still reported below.
		if (StringUtils.hasContent(ticketBuyResult.getSellId())) {
			detailsActivity.ticket.setBuyStatus(1);
			detailsActivity.ticket.setSellId(ticketBuyResult.getSellId());
			TicketPopupDetailsActivity.startWithType(detailsActivity.getActivity(),
					detailsActivity.ticket, 9);
			detailsActivity.onBuyFinished();
		}
		detailsActivity.reportAction(EventReporter.ActionSource.SUCCESS);
	}

	@Override
	public void onBuyFailed(int buyStatus, String rawResult) {
		Logger.debug("TicketDetailsActivity", "buyTickey onFailed " + "code : "
				+ buyStatus + " message : " + rawResult);
		// Failure only ends the purchase state; no message is shown here.
		detailsActivity.onBuyFinished();
	}
}
