/*
 * Dialog button handler whose click performs no action of its own; the only calls are the
 * instrumentation enter and exit hooks, kept paired around the empty body.
 */
package com.imagepicker.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NoOpClickListener implements AlertDialogBuilder.ClickListener {
    final ImagePickerActivity activity;

    NoOpClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
