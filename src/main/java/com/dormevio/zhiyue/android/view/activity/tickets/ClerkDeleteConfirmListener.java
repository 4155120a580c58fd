/*
 * Confirm action of the delete dialog. It reads the holder and clerk from the
 * ClerkDeleteClickListener that created it, then asks the owner activity to delete that clerk by
 * its user id.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClerkDeleteConfirmListener implements AlertDialogBuilder.ClickListener {
    final ClerkDeleteClickListener parent;
    ClerkDeleteConfirmListener(ClerkDeleteClickListener deleteListener) {
        super();
        parent = deleteListener;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        parent.holder.owner.deleteClerk(parent.clerk.getClerkUserid());
        NBSActionInstrumentation.onClickEventExit();
    }
}
