/*
 * Handler for actions on a service that is still under review. It closes the owner's moreDialog
 * and shows a short toast saying the item cannot be changed while under review; no request is
 * sent.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ReviewingClickListener implements View.OnClickListener {
        final LocalServiceDialog owner;

        ReviewingClickListener(LocalServiceDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            owner.moreDialog.dismiss();
            Toast.makeText(owner.context, "审核中，暂时不能操作。", Toast.LENGTH_SHORT).show();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
