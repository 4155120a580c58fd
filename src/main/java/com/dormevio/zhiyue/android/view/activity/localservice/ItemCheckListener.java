/*
 * Keeps one shop's id in the adapter's shared selectedIds list in step with that shop's checkbox,
 * then redraws the list.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.widget.CompoundButton;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;

/**
 * A shop's box adds or removes it from the choice.
 */
class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SelectShopListActivity.SelectShopListAdapter adapter;
    final OrderItemMeta shop;

    ItemCheckListener(SelectShopListActivity.SelectShopListAdapter adapter, OrderItemMeta shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The contains check keeps each id in the list at most once, so a repeated checked
            // event adds nothing.
            if (!adapter.selectedIds.contains(shop.getItemId())) {
                adapter.selectedIds.add(shop.getItemId());
            }
        } else {
            adapter.selectedIds.remove(shop.getItemId());
        }
        // Redraws every row so the checkboxes, drawn from selectedIds, match the new choice.
        adapter.notifyDataSetChanged();
    }
}
