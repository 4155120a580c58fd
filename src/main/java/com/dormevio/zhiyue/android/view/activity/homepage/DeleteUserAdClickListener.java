/*
 * Handles the confirm button of the delete dialog. It starts a DeleteUserAdTask whose result goes
 * to a DeleteUserAdCallback, and both are built on this same listener so they reach the header
 * view through it.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DeleteUserAdClickListener implements AlertDialogBuilder.ClickListener {
    final PersonalHomePageHeaderView headerView;

    DeleteUserAdClickListener(PersonalHomePageHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View cl) {
        NBSActionInstrumentation.onClickEventEnter(cl, this);
        // Each click starts a new task and callback pair, so repeated clicks send repeated delete
        // requests.
        new DeleteUserAdTask(this).setCallback(new DeleteUserAdCallback(this)).execute(new Void[0]);
        NBSActionInstrumentation.onClickEventExit();
    }
}
