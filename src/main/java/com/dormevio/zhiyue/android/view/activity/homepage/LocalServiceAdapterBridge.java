/*
 * Forwards a local service list holder's action to the feed adapter's AdapterListener. The adapter
 * must have a listener set before such an action fires.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.view.navigation.LocalServiceListHolder;

class LocalServiceAdapterBridge implements LocalServiceListHolder.LocalServiceListener {
    final HomePageFeedAdapter adapter;

    LocalServiceAdapterBridge(HomePageFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onListAction() {
        adapter.listener.onActionRequested();
    }
}
