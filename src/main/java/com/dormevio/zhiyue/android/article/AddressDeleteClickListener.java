/*
 * Click handler for a row's delete view in edit mode. It hands the address id captured when the
 * row was bound to the adapter's confirmDelete, which only asks for confirmation.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AddressDeleteClickListener implements View.OnClickListener {

    final AddressListManager.AddressAdapter adapter;
    final String addressId;

    AddressDeleteClickListener(AddressListManager.AddressAdapter adapter, String addressId) {
        this.adapter=adapter;
        this.addressId=addressId;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // bindView creates a new listener on each bind, so a recycled row always carries the id of
        // the address it currently shows.
        adapter.confirmDelete(addressId);
        NBSActionInstrumentation.onClickEventExit();
    }
}
