/*
 * Dialog confirm handler that removes one peripheral item from the user's favourites with
 * ServiceProviderTasks.unlikeSpItem. It reports back through SpItemUnlikeCallback, which reads
 * this listener's context and controller. A null item ends the click without sending any request.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.view.task.ServiceProviderTasks;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SpItemLikeClickListener implements AlertDialogBuilder.ClickListener {
    final OtherProfileActivitiesController fragment;
    final SpItem spItem;
    final Context context;

    SpItemLikeClickListener(OtherProfileActivitiesController otherProfileActivitiesController, SpItem spItem, Context context) {
        this.fragment = otherProfileActivitiesController;
        this.spItem = spItem;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ServiceProviderTasks serviceProviderTasks = new ServiceProviderTasks(this.fragment.zhiyueModel);
        // The exit call is repeated on this early return, so every enter call has a matching exit.
        if (this.spItem == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tasks object is created before the null check but is used only when an item exists.
        serviceProviderTasks.unlikeSpItem(null, this.spItem, new SpItemUnlikeCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
