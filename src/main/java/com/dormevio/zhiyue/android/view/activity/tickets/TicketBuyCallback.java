/*
 * Receives the purchase outcome for a ticket buy started from a web page. It reports the result
 * either natively or back to the page's JavaScript, depending on whether the page supplied a
 * callback. With no callback, success marks the ticket bought and opens the popup details screen;
 * with a callback, it sends a three-part result string.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketBuyResult;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;

class TicketBuyCallback implements TicketBuyController.TicketBuyListener {
    TicketBuyCallback(TicketBuyJsApi outer, boolean callbackIsNull, VoTicket ticket) {
        this.outer = outer;
        this.callbackIsNull = callbackIsNull;
        this.ticket = ticket;
    }
final TicketBuyJsApi outer;
final boolean callbackIsNull;
final VoTicket ticket;

	@Override
	public void onBuySuccess(TicketBuyResult ticketBuyResult) {
		// A null result counts as failure and shows the native failure toast, even when a
		// JavaScript callback exists.
		if (ticketBuyResult == null) {
			Logger.error("TicketBuyJsApi",
					"buyTickey onSucceed SellId is null");
			ToastUtils.showToast(outer.activity, "购买失败！");
			return;
		}
		Logger.debug("TicketBuyJsApi", "buyTickey onSucceed SellId : "
				+ ticketBuyResult.getSellId());
		if (callbackIsNull) {
			Logger.debug("TicketBuyJsApi",
					"buyTickey onSucceed js callback is null goto TicketPopupDetailsActivity");
			ticket.setSellId(ticketBuyResult.getSellId());
			ticket.setBuyStatus(1);
			TicketPopupDetailsActivity.startWithType(outer.activity, ticket, 0);
		} else {
			Logger.debug("TicketBuyJsApi",
					"buyTickey onSucceed js callback not null goto callBackToJs");
			// The arguments are the status, the quoted sell id and the quoted message; a sell id
			// of A1 gives 0,'A1',''.
			outer.callBackToJs(outer.webView,
					"0," + "'" + ticketBuyResult.getSellId() + "'" + ",''");
		}
	}

	@Override
	public void onBuyFailed(int buyStatus, String rawResult) {
		Logger.debug("TicketBuyJsApi", "buyTickey onFailed " + "code : "
				+ buyStatus + " message : " + rawResult);
		if (callbackIsNull) {
			ToastUtils.showToast(outer.activity, "购买失败！ " + rawResult);
		} else {
			// Failure sends status 1, an empty sell id and the raw result as the message, e.g. a
			// raw result of timeout gives 1,'','timeout'.
			outer.callBackToJs(outer.webView, "1,''," + "'" + rawResult + "'");
		}
	}


}
