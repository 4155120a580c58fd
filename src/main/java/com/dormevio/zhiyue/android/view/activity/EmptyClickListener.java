/*
 * Dialog button listener whose click handler only brackets the event with the NBS instrumentation
 * enter and exit calls and takes no other action; the host it receives is kept in a field.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EmptyClickListener implements AlertDialogBuilder.ClickListener {
    final ImagePickerHost host;

    EmptyClickListener(ImagePickerHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
