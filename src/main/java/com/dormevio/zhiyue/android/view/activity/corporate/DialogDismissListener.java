/*
 * Closes the controller's shared dialog when its button is tapped, reaching the dialog through the
 * ExposeMeaningClickListener that created this listener.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DialogDismissListener implements View.OnClickListener {
    final ExposeMeaningClickListener owner;

    DialogDismissListener(ExposeMeaningClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls bracket the click body and must stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        owner.controller.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
