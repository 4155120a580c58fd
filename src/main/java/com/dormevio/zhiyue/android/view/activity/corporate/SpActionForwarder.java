/*
 * Relays clicks on an sp item row to the adapter's ItemActionListener along with the adapter's
 * context and the clicked view.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.view.activity.vip.SpItemHolder;

/**
 * 认证商家-服务-点击转发器
 *
 */
class SpActionForwarder implements SpItemHolder.SpItemClickListener {

    final CorporateFeedAdapter adapter;

    SpActionForwarder(CorporateFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSpItemClick(SpItem item, View view) {
        // The listener is looked up on each click, not captured here.
        this.adapter.listener.onSpAction(item, this.adapter.context, view);
    }
}
