/*
 * Click handler for a row's info area in edit mode. It passes the address captured at bind time to
 * the adapter's openEditor, which starts AddrCreateActivity for that address.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AddressEditClickListener implements View.OnClickListener {

    final AddressListManager.AddressAdapter adapter;
    final AddressDetailMeta meta;

    AddressEditClickListener(AddressListManager.AddressAdapter adapter, AddressDetailMeta meta) {
        this.adapter=adapter;
        this.meta=meta;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The editor launch runs between the instrumentation enter and exit calls, so the whole
        // click is bracketed.
        adapter.openEditor(meta);
        NBSActionInstrumentation.onClickEventExit();
    }
}
