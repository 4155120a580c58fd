/*
 * Receives the ticket loaded for a ticketBuy call. On success it moves on to payment; on failure
 * it answers the page's JavaScript with status 1 and a load-failure message.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketLoadCallback implements AsyncQueryTask.LoadCallback {
    TicketLoadCallback(TicketBuyJsApi outer) {
        this.outer = outer;
    }
final TicketBuyJsApi outer;

	@Override
	public void onBegin() {
	}

	@Override
	public void handle(Exception error, Object value, int nownum) {
		onLoadTicketResult(error, (VoTicket) value, nownum);
	}

	public void onLoadTicketResult(Exception e, VoTicket ticket, int nownum) {
		// The failure reply is sent without checking for a callback parameter, unlike purchase
		// results.
		if (e != null || ticket == null) {
			Logger.errorWithThrowable("TicketBuyJsApi", "loadTicket error : ", e);
			outer.callBackToJs(
					outer.webView,
					"1,''," + "'" + outer.activity.getString(R.string.get_fail)
							+ (e == null ? "" : e.getMessage()) + "'");
			return;
		}
		outer.buyTicket(ticket);
	}


}
