/*
 * Cancel handler for the shelf-down confirmation dialog. Its onClick only makes the
 * instrumentation enter and exit calls and takes no other action.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShelfDownCancelListener implements AlertDialogBuilder.ClickListener {
        /**
         * The listener that opened the confirmation dialog.
         */
        final ShelfDownClickListener parent;

        ShelfDownCancelListener(ShelfDownClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
