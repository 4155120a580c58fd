/*
 * Click handler for one red package row that opens the receive detail screen for that row's red
 * packet id.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ItemClickListener implements View.OnClickListener {
    final RedPackageAdapter adapter;
    final VoRedPackageItem item;

    ItemClickListener(RedPackageAdapter adapter, VoRedPackageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The id is converted with Long.valueOf and then unboxed, and the adapter's activity is
        // the context used to start the screen.
        RedPacketReceiveDetailActivity.start(adapter.activity, Long.valueOf(item.getRedPacketId()).longValue());
        NBSActionInstrumentation.onClickEventExit();
    }
}
