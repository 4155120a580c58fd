/*
 * Click handler that opens the add-clerk dialog through the holder's owner activity. The
 * instrumentation enter and exit calls bracket the action so the click is recorded around it.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClerkAddClickListener implements android.view.View.OnClickListener {

    final ClerkManagerActivity.ClerkHolder holder;

    ClerkAddClickListener(ClerkManagerActivity.ClerkHolder clerkholder) {
        holder = clerkholder;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        holder.owner.showAddClerkDialog();
        NBSActionInstrumentation.onClickEventExit();
    }
}
