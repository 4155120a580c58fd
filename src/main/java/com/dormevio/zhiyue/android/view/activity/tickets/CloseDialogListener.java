/*
 * Click handler that dismisses the dialog it was built with and changes nothing else. The activity
 * reference is stored next to the dialog.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Dialog;
import android.view.View;

/**
 * The close mark of the authentication dialog.
 */
class CloseDialogListener implements View.OnClickListener {

    final MyTicketManagerActivity activity;
    final Dialog dialog;

    CloseDialogListener(MyTicketManagerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
