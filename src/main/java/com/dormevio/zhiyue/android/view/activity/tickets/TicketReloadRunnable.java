/*
 * Runnable that runs one sell-status query for the ticket code given at construction, so that the
 * query can be posted and run later.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

class TicketReloadRunnable implements Runnable {

    final TicketPopupDetailsActivity activity;
    final String ticketCode;

    TicketReloadRunnable(TicketPopupDetailsActivity ticketpopupdetailsactivity, String s) {
        activity = ticketpopupdetailsactivity;
        ticketCode = s;
    }

    @Override
    public void run() {
        activity.queryTicketSell(ticketCode);
    }
}
