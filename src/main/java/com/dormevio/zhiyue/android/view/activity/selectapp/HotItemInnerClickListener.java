/*
 * Click handler for a regular app row. It asks the owning adapter to switch to the row's app, and
 * when the adapter's source is 1 it also logs a view event for the region selection.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.selectApp.SelectAppItemMeta;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HotItemInnerClickListener implements View.OnClickListener {

    final SelectAppListAdapter.AppViewHolder holder;
    final SelectAppItemMeta item;


    HotItemInnerClickListener(SelectAppListAdapter.AppViewHolder holder, SelectAppItemMeta item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The switch request is only started here. Its outcome arrives later in
        // PortalSetAppCallback, so the event below is logged whether or not the switch succeeds.
        holder.adapter.openApp(item.getAppId());
        // With source 1 the event records both the current app id and the chosen app id. Any other
        // source logs nothing.
        if (holder.adapter.source == 1) {
            new EventReporter().logView(EventReporter.ActionPage.SELECT, EventReporter.ActionTarget.REGION,
                    holder.adapter.currentAppId,
                    EventReporter.ActionSource.SELECT,
                    EventReporter.ActionExtra.SHQ,
                    item.getAppId(),
                    "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
