/*
 * Click handler for a service's shelf-down action. It closes the owner's moreDialog and then asks
 * for confirmation. ShelfDownConfirmListener and ShelfDownCancelListener handle the two buttons,
 * and both receive this listener so they can reach the owner and serviceId.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.LayoutInflater;
import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShelfDownClickListener implements View.OnClickListener {
        final LocalServiceDialog owner;
        /**
         * Id of the service to take down, read later by ShelfDownTask.
         */
        final long serviceId;

        ShelfDownClickListener(LocalServiceDialog owner, long serviceId) {
            this.owner = owner;
            this.serviceId = serviceId;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // The more-actions dialog is dismissed first, so only the confirmation dialog stays on
            // screen.
            owner.moreDialog.dismiss();

            AlertDialogBuilder.showConfirmDialog(owner.context, LayoutInflater.from(owner.context), "是否要下架该服务？", "", "确定", "取消", false,
                    new ShelfDownConfirmListener(this), new ShelfDownCancelListener(this));
            NBSActionInstrumentation.onClickEventExit();
        }
    }
