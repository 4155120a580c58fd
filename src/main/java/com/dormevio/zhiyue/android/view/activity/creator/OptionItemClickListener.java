/*
 * Handles a tap on one option row. It closes the dialog first, then, if a callback was given,
 * passes it the row's name TextView, whose text and tag identify the chosen option.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class OptionItemClickListener implements View.OnClickListener {
    final Dialog dialog;
    final OptionDialogHelper.NameClickCallback listener;
    /**
     * The row is kept because the callback needs the row's name child, not the view that received
     * the click.
     */
    final View itemView;

    OptionItemClickListener(Dialog dialog, OptionDialogHelper.NameClickCallback listener, View itemView) {
        this.dialog = dialog;
        this.listener = listener;
        this.itemView = itemView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        dialog.dismiss();
        if (listener != null) {
            listener.onActionSelected((TextView) itemView.findViewById(R.id.name));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
