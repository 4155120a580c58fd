package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Dialog;
import android.view.View;

/**
 * The close mark at the top of the authentication dialog (success page).
 */
class CloseDialogTopListener implements View.OnClickListener {

    final MyTicketManagerActivity activity;
    final Dialog dialog;

    CloseDialogTopListener(MyTicketManagerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
