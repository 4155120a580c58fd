/*
 * Adapts an AlertDialogBuilder confirm listener into a plain View click handler, forwarding the
 * clicked view to it between the NBS click-tracing enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DialogConfirmClickListener implements View.OnClickListener {

    final SplashActivityBase activity;
    final AlertDialogBuilder.ClickListener confirmListener;

    DialogConfirmClickListener(SplashActivityBase activity, AlertDialogBuilder.ClickListener confirmListener) {
        this.activity = activity;
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A null confirm listener turns the click into a no-op apart from the tracing calls.
        if (confirmListener != null)
            confirmListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
