/*
 * Handles the confirm button of the delete dialog by starting a ClipDeleteTask for the stored item
 * id. The task's result goes to a DeleteResultCallback, which later reads the controller, the item
 * id and the meta id back through this listener.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.ClipDeleteTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DeleteClickListener implements AlertDialogBuilder.ClickListener {
    final MainListViewController owner;
    final String itemId;
    final String metaId;

    public DeleteClickListener(MainListViewController owner, String itemId, String metaId) {
        super();
        this.owner = owner;
        this.itemId = itemId;
        this.metaId = metaId;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The model comes from the owning controller. The callback is given this listener rather
        // than copies of its fields.
        new ClipDeleteTask(owner.mainContext.getZhiyueModel(), itemId).start(new DeleteResultCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
