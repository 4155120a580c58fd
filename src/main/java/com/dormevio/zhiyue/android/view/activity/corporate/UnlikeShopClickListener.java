/*
 * Confirm-button listener that starts the unlike action for one shop item. It keeps the
 * controller, item, tapped view and context so that UnlikeShopCallback can reach them when the
 * action finishes.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.view.task.OrderTasks;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UnlikeShopClickListener implements AlertDialogBuilder.ClickListener {
    final CorporateHomeLoadController controller;
    final OrderItemMeta itemMeta;
    /**
     * The row view that the callback disables and re-enables; it is separate from the view passed
     * to onClick.
     */
    final View view;
    final Context context;

    UnlikeShopClickListener(CorporateHomeLoadController controller, OrderItemMeta orderItemMeta, View view, Context context){
        this.controller=controller;
        this.itemMeta=orderItemMeta;
        this.view=view;
        this.context=context;
    }
    @Override
    public void onClick(View view) {
        // The instrumentation enter and exit calls bracket the click work.
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // The model comes from the activity's application context, so that context must be a
        // ZhiyueApplication or the cast fails.
        new OrderTasks(((ZhiyueApplication) controller.activity.getApplicationContext()).getZhiyueModel())
                .loadActionB(itemMeta.getItemId(), new UnlikeShopCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
