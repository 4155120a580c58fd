/*
 * Handles the confirm button of a cancel-favorite dialog. It sends an unlike request for the
 * captured SpItem through a ServiceProviderTasks built on the controller's model. It passes itself
 * to CancelFavoriteCallback, which later reads this listener's context and controller fields.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.view.task.ServiceProviderTasks;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CancelFavoriteClickListener implements AlertDialogBuilder.ClickListener {
    final CorporateHomeLoadController owner;
    final SpItem item;
    final Context context;

    CancelFavoriteClickListener(CorporateHomeLoadController owner, SpItem item, Context context) {
        this.owner = owner;
        this.item = item;
        this.context = context;
    }

    @Override

    public void onClick(View dialog) {
        // Each path out of this method must call onClickEventExit so that every instrumentation
        // enter is paired with an exit. The early return below does this too.
        NBSActionInstrumentation.onClickEventEnter(dialog, this);ServiceProviderTasks task = new ServiceProviderTasks(owner.zhiyueModel);
        // A null item sends no request and gives the user no feedback.
        if (item == null) {NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The callback keeps this listener so it can toast and refresh once the request finishes.
        task.unlikeSpItem(null, item, new CancelFavoriteCallback(this));
NBSActionInstrumentation.onClickEventExit();
    }
}
