/*
 * Click callback that ZhipinMainController gives to the post-success alert dialog. Its onClick
 * only wraps the event in NBS instrumentation enter and exit calls, and it never reads the stored
 * controller.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PostSuccessDialogListener implements AlertDialogBuilder.ClickListener {

    final ZhipinMainController controller;

    PostSuccessDialogListener(ZhipinMainController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
