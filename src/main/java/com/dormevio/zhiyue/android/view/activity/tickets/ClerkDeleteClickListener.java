/*
 * First step of deleting a clerk. A click only shows a confirmation dialog, and the removal itself
 * is left to the dialog's confirm listener, so a tap on the delete control does not delete
 * anything by itself.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.ClerkBean;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClerkDeleteClickListener implements android.view.View.OnClickListener {

    final ClerkManagerActivity.ClerkHolder holder;
    final ClerkBean clerk;

    ClerkDeleteClickListener(ClerkManagerActivity.ClerkHolder clerkholder, ClerkBean clerkbean) {
        holder = clerkholder;
        clerk = clerkbean;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The listener passes itself to ClerkDeleteConfirmListener, so the confirm action reads
        // the clerk bound at construction. Each row therefore deletes the clerk it was created
        // with.
        AlertDialogBuilder.showConfirmDialog(holder.activity, holder.activity.getLayoutInflater(), "是否删除该店员？", "", holder.activity.getString(R.string.btn_ok), holder.activity.getString(R.string.btn_cancel), true, new ClerkDeleteConfirmListener(this), null);
        NBSActionInstrumentation.onClickEventExit();
    }
}
