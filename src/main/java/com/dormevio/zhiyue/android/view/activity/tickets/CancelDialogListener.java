/*
 * Click handler that only dismisses the dialog it was built with. It keeps a reference to the
 * tickets activity too, but onClick touches nothing except the dialog.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Dialog;
import android.view.View;

/**
 * The cancel button of the authentication dialog.
 */
class CancelDialogListener implements View.OnClickListener {

    final MyTicketManagerActivity activity;
    final Dialog dialog;

    CancelDialogListener(MyTicketManagerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
