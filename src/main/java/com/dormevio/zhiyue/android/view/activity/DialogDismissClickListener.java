/*
 * Adapts an AlertDialogBuilder dismiss listener into a plain View click handler, calling its
 * onDismiss between the NBS click-tracing enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DialogDismissClickListener implements View.OnClickListener {

    final SplashActivityBase activity;
    final AlertDialogBuilder.DialogDismissListener dismissListener;

    DialogDismissClickListener(SplashActivityBase activity, AlertDialogBuilder.DialogDismissListener dismissListener) {
        this.activity = activity;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A null dismiss listener turns the click into a no-op apart from the tracing calls; the
        // view itself is not passed on.
        if (dismissListener != null)
            dismissListener.onDismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
