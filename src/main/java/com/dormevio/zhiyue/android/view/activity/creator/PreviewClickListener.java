/*
 * Click listener for the option dialog's preview area. It only dismisses the dialog, inside the
 * same instrumentation calls as the other listeners, so tapping there closes the dialog just as
 * cancel does.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class PreviewClickListener implements View.OnClickListener {
    final Dialog dialog;

    PreviewClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
