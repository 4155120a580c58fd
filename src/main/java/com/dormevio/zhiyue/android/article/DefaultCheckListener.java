/*
 * Listens to a row's default check box in edit mode. Each change forwards the captured address id
 * and the new state to setDefaultAddress, passing the holder's check box rather than buttonView.
 */
package com.dormevio.zhiyue.android.article;

import android.widget.CompoundButton;

class DefaultCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AddressListManager.AddressAdapter adapter;
    final String addressId;
    final AddressListManager.AddressViewHolder holder;

    DefaultCheckListener(AddressListManager.AddressAdapter adapter, String addressId, AddressListManager.AddressViewHolder holder) {
        this.adapter=adapter;
        this.addressId=addressId;
        this.holder=holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.setDefaultAddress(addressId, isChecked, holder.defaultCheck);
    }
}
