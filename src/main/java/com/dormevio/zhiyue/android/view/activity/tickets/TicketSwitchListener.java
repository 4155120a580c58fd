/*
 * Handles the management screen's switch. Each direction sets the switch state and the status
 * text, then requests a status update for the current ticket: 1 when switched on, 0 when switched
 * off.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.view.widget.SwitchView;

class TicketSwitchListener implements SwitchView.SwitchListener {

    final MyTicketManagerActivity activity;

    TicketSwitchListener(MyTicketManagerActivity myticketmanageractivity) {
        super();
        activity = myticketmanageractivity;
    }

    @Override
    public void onSwitchOn() {
        // The state and text are updated before the status update is requested, so the display
        // changes without waiting for that call.
        activity.ticketSwitch.setState(true);
        activity.ticketSwitchStatusView.setText("允许购买");
        activity.updateTicketStatus(activity.ticketId, 1);
    }

    @Override
    public void onSwitchOff() {
        activity.ticketSwitch.setState(false);
        activity.ticketSwitchStatusView.setText("关闭中");
        activity.updateTicketStatus(activity.ticketId, 0);
    }
}
