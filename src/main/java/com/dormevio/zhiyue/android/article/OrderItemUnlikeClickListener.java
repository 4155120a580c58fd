/*
 * Dialog confirm handler that removes one shop item from the user's favourites. It builds an
 * OrderTasks from the application's model and calls loadActionB with the item id. It passes an
 * OrderItemUnlikeCallback, which reads this listener's controller, view and context. The stored
 * view is the one given at construction, not the view passed to onClick, and the callback toggles
 * its clickable state.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.task.OrderTasks;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OrderItemUnlikeClickListener implements AlertDialogBuilder.ClickListener {
    final OtherProfileActivitiesController fragment;
    final OrderItemMeta orderItemMeta;
    /**
     * The callback disables this view when the request starts and re-enables it on failure.
     */
    final View view;
    final Context context;

    OrderItemUnlikeClickListener(OtherProfileActivitiesController otherProfileActivitiesController, OrderItemMeta orderItemMeta, View view, Context context) {
        this.fragment = otherProfileActivitiesController;
        this.orderItemMeta = orderItemMeta;
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The activity's application context is cast to ZhiyueApplication to reach the model that
        // the tasks need.
        new OrderTasks(((ZhiyueApplication) this.fragment.activity.getApplicationContext()).getZhiyueModel()).loadActionB(this.orderItemMeta.getItemId(), new OrderItemUnlikeCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
