/*
 * Confirm-button handler for the delete dialog. It sends a delete request for the captured address
 * id through the manager's AddressApi, with a ProviderActionCallback built from this listener
 * receiving the result.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DeleteConfirmListener implements AlertDialogBuilder.ClickListener {

    final AddressListManager.AddressAdapter adapter;
    final String addressId;

    DeleteConfirmListener(AddressListManager.AddressAdapter adapter, String addressId) {
        this.adapter=adapter;
        this.addressId=addressId;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The request starts only here, after the user confirms in the dialog.
        adapter.manager.serviceDataManager.deleteAddress(addressId, new ProviderActionCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
