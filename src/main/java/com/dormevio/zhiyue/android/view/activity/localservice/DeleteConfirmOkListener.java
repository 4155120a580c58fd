package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * On confirm, runs the delete off the UI thread. The tapped view v goes to the callback, which
 * hands it to onServiceItemClick.
 */
@NBSInstrumented
class DeleteConfirmOkListener implements AlertDialogBuilder.ClickListener {
        final DeleteConfirmClickListener parent;

        DeleteConfirmOkListener(DeleteConfirmClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            new DeleteServiceTask(this).setCallback(new DeleteServiceCallback(this, v)).execute();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
