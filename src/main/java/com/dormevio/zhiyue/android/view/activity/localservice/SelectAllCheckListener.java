/*
 * Rebuilds the adapter's shared selectedIds from the header checkbox. The list is emptied first
 * and, when the box is checked, refilled with the id of each loaded item.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.widget.CompoundButton;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;

/**
 * The header's box checks or clears every shop.
 */
class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SelectShopListActivity.SelectShopListAdapter adapter;

    SelectAllCheckListener(SelectShopListActivity.SelectShopListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Clearing first means select-all never leaves duplicates. For example, with two of five
        // shops chosen, checking the header gives exactly five ids.
        adapter.selectedIds.clear();
        if (isChecked) {
            for (OrderItemMeta item : adapter.items) {
                adapter.selectedIds.add(item.getItemId());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
