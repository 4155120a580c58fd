/*
 * Confirm handler of the shelf-down dialog. It builds a ShelfDownTask and a ShelfDownCallback, and
 * both keep a reference to this listener to reach the service id and the owner.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * On confirm, starts the shelf-down request and gives the tapped view to the callback for
 * onServiceItemClick.
 */
@NBSInstrumented
class ShelfDownConfirmListener implements AlertDialogBuilder.ClickListener {
        /**
         * The ShelfDownClickListener that showed the dialog; it holds owner and serviceId.
         */
        final ShelfDownClickListener parent;

        ShelfDownConfirmListener(ShelfDownClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            new ShelfDownTask(this).setCallback(new ShelfDownCallback(this, v)).execute();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
