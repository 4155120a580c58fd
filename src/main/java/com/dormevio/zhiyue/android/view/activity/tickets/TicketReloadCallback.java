/*
 * Receives the ticket that TicketReloadTask loads for the ticket manager screen and, on success,
 * copies its title and status into the activity's fields, switch and text views.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketReloadCallback implements AsyncQueryTask.LoadCallback {

    final MyTicketManagerActivity activity;

    TicketReloadCallback(MyTicketManagerActivity myticketmanageractivity) {
        super();
        activity = myticketmanageractivity;
    }

    @Override
    public void handle(Exception exception, Object obj, int i) {
        // The cast relies on the task producing a VoTicket, as TicketReloadTask does.
        updateTicket(exception, (VoTicket) obj, i);
    }

    /**
     * On success this copies the ticket into the activity and syncs the switch. Status 1 shows on
     * and "允许购买", and any other value shows off and "关闭中".
     */
    public void updateTicket(Exception exception, VoTicket voticket, int i) {
        if (exception == null && voticket != null) {
            activity.ticket = voticket;
            activity.ticketTitle = voticket.getTitle();
            // The status is stored first because the switch and the status text below both read
            // the activity field.
            activity.ticketStatus = voticket.getStatus();
            activity.ticketSwitch.setState(activity.ticketStatus == 1);
            activity.ticketSwitchStatusView.setText(activity.ticketStatus == 1 ? "允许购买" : "关闭中");
            activity.ticketTitleView.setText(activity.ticketTitle);
        } else {
            // On failure the activity's fields and views keep their old values; when only the
            // ticket was null, the logged exception is null.
            Logger.errorWithThrowable("MyTicketManagerActivity", "VoTicket error : ", exception);
        }
    }

    @Override
    public void onBegin() {
    }
}
