/*
 * Click handler for a service's delete action. It closes the owner's moreDialog, then shows a
 * confirmation dialog. The confirm button is a DeleteConfirmOkListener and the cancel button is a
 * DeleteCancelListener, and both receive this listener so they can reach the owner and serviceId.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.LayoutInflater;
import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DeleteConfirmClickListener implements View.OnClickListener {
        final LocalServiceDialog owner;
        /**
         * Id of the service to delete, read later by DeleteServiceTask through this listener.
         */
        final long serviceId;

        DeleteConfirmClickListener(LocalServiceDialog owner, long serviceId) {
            this.owner = owner;
            this.serviceId = serviceId;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // The more-actions dialog is dismissed first, so only the confirmation dialog stays on
            // screen.
            owner.moreDialog.dismiss();

            AlertDialogBuilder.showConfirmDialog(owner.context, LayoutInflater.from(owner.context), "是否要删除该条内容？", "", "确定", "取消", false,
                    new DeleteConfirmOkListener(this), new DeleteCancelListener(this));
            NBSActionInstrumentation.onClickEventExit();
        }
    }
