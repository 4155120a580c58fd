/*
 * Relays a ZhipinBroadReceiver refresh to the fragment, which then reloads all its data.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.view.activity.zhipin.receiver.ZhipinBroadReceiver;

class BroadcastRefreshListener implements ZhipinBroadReceiver.RefreshListener {
    final ZhipinJobResumeFragment fragment;

    BroadcastRefreshListener(ZhipinJobResumeFragment context) {
        fragment = context;
    }

    /**
     * The broadcast string is ignored; any refresh reloads everything.
     */
    public void onRefresh(String s) {
        fragment.loadData();
    }
}
