package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;

/**
 * Opens the shop for editing; the list reloads when it was saved (request 10974).
 */
class CreateShopClickListener implements View.OnClickListener {

    final SelectShopListActivity.SelectShopListAdapter adapter;
    final OrderItemMeta shop;

    CreateShopClickListener(SelectShopListActivity.SelectShopListAdapter adapter, OrderItemMeta shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        CreateShopActivity.startWithItem(adapter.activity, 10974, shop);
    }
}
