/*
 * Relays clicks on a shop order item to the adapter's ItemActionListener, adding the adapter's
 * context alongside the item and clicked view.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.view.activity.order.ShopItemHolder;

/**
 * 认证商家-商品-点击转发器
 *
 */
class ShopActionForwarder implements ShopItemHolder.OrderItemClickListener {

    final CorporateFeedAdapter adapter;

    ShopActionForwarder(CorporateFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onOrderItemClick(OrderItemMeta item, View view) {
        // Reads the listener at click time, so it must already be set.
        this.adapter.listener.onShopAction(item, this.adapter.context, view);
    }
}
