/*
 * Confirm button of the back dialog built by BackClickListener: it finishes the resume creation
 * activity, discarding the entered data, and reaches that activity through the back listener it
 * was built with.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmBackListener implements AlertDialogBuilder.ClickListener {
    final BackClickListener backListener;

    ConfirmBackListener(BackClickListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        backListener.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
