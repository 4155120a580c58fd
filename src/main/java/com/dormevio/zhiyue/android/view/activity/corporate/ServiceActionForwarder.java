/*
 * Relays clicks on a local service row to the adapter's ItemActionListener, passing only the
 * clicked view.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.localservice.LocalServiceDialog;

/**
 * 认证商家-本地服务-点击转发器
 */
class ServiceActionForwarder implements LocalServiceDialog.ServiceItemClickListener {

    final CorporateFeedAdapter adapter;

    ServiceActionForwarder(CorporateFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onServiceItemClick(View view) {
        // Needs the listener set on the adapter first.
        this.adapter.listener.onServiceAction(view);
    }
}
