/*
 * Passes a service card click straight through to the adapter's listener, reading the listener
 * when the click happens rather than when the bridge is made.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

class ServiceItemClickBridge implements com.dormevio.zhiyue.android.view.activity.localservice.LocalServiceDialog.ServiceItemClickListener {
    final ProfileFeedAdapter adapter;

    ServiceItemClickBridge(ProfileFeedAdapter profileFeedAdapter) {
        this.adapter = profileFeedAdapter;
    }

    @Override
    public void onServiceItemClick(View view) {
        adapter.itemListener.onServiceItemClick(view);
    }
}
