/*
 * Click handler for one showcase row: it passes the clicked view, the row position fixed at
 * construction and the case id of the adapter's item at that position to the adapter's item click
 * listener, wrapped in NetworkBench click instrumentation.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShowCaseItemClickListener implements
        View.OnClickListener {
    final ShopAdapter adapter;
    final int position;

    ShowCaseItemClickListener(ShopAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        adapter.itemClickListener.onItemClick(v, position, adapter.data.get(position).getCaseId());
        NBSActionInstrumentation.onClickEventExit();
    }
}
