/*
 * Handles a service's shelf-up action from the owner's moreDialog. It closes the dialog and starts
 * ShelfUpTask right away, with no confirmation step, and ShelfUpCallback reports the outcome.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShelfUpClickListener implements View.OnClickListener {
        final LocalServiceDialog owner;
        /**
         * Id sent with the shelf-up request.
         */
        final long serviceId;

        ShelfUpClickListener(LocalServiceDialog owner, long serviceId) {
            this.owner = owner;
            this.serviceId = serviceId;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            owner.moreDialog.dismiss();

            new ShelfUpTask(this).setCallback(new ShelfUpCallback(this)).execute();
            NBSActionInstrumentation.onClickEventExit();
        }

    }
