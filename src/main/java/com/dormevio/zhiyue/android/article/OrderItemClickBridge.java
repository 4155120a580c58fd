/*
 * Forwards an order item click from a shop card to the adapter's listener with the adapter's
 * context added; the listener is read at click time, so later setItemListener calls take effect.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.view.activity.order.ShopItemHolder;

class OrderItemClickBridge implements ShopItemHolder.OrderItemClickListener {
    final ProfileFeedAdapter adapter;

    OrderItemClickBridge(ProfileFeedAdapter profileFeedAdapter) {
        this.adapter = profileFeedAdapter;
    }

    @Override
    public void onOrderItemClick(OrderItemMeta info, View view) {
        adapter.itemListener.onOrderItemClick(info, adapter.context, view);
    }
}
