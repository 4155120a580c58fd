/*
 * Click handler for the pinned location row of SelectAppListAdapter that switches to that row's
 * app through the adapter.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.selectApp.SelectAppItemMeta;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HotItemClickListener implements View.OnClickListener {

    final SelectAppListAdapter adapter;
    final SelectAppItemMeta item;


    HotItemClickListener(SelectAppListAdapter adapter, SelectAppItemMeta item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // openApp returns at once for a blank id, and otherwise sends an asynchronous switch
        // request whose result PortalSetAppCallback handles.
        adapter.openApp(item.getAppId());
        NBSActionInstrumentation.onClickEventExit();
    }
}
