/*
 * Runs when the user confirms the clear-data dialog. It reaches the presenter through the parent
 * click listener and asks it to close dating. The server reply, and any clearing that follows it,
 * is handled later in DatingCloseCallback.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClearDataConfirmListener implements AlertDialogBuilder.ClickListener {
    final ClearDataClickListener parent;

    ClearDataConfirmListener(ClearDataClickListener clearDataClickListener) {
        this.parent = clearDataClickListener;
    }

    @Override // com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder.ClickListener
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only starts the close request; nothing is cleared until the reply arrives.
        this.parent.presenter.closeDating();
        NBSActionInstrumentation.onClickEventExit();
    }
}
