/*
 * Click handler for a row's info area in select mode. It makes the clicked position the only
 * checked entry, refreshes the list so every radio reflects it, and passes the captured address to
 * the selection listener.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AddressSelectClickListener implements View.OnClickListener {

    final AddressListManager.AddressAdapter adapter;
    final int position;
    final AddressDetailMeta meta;

    AddressSelectClickListener(AddressListManager.AddressAdapter adapter, int position, AddressDetailMeta meta) {
        this.adapter=adapter;
        this.position=position;
        this.meta=meta;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Clearing before putting keeps at most one entry, so the previously picked radio turns
        // off when its row rebinds.
        adapter.manager.checkedPositions.clear();
        // 只允许选中一个
        adapter.manager.checkedPositions.put(position, true);
        adapter.manager.adapter.notifyDataSetChanged();
        if (adapter.manager.selectListener != null) {
            adapter.manager.selectListener.onAddressSelected(meta);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
