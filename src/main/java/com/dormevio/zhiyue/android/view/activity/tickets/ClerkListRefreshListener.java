/*
 * Pull-to-refresh handler for the clerk list. It calls reloadClerks when the activity reports no
 * more data, and loadMoreClerks otherwise.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ClerkListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ClerkManagerActivity activity;

    ClerkListRefreshListener(ClerkManagerActivity clerkmanageractivity) {
        activity = clerkmanageractivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        if (!activity.hasMoreData()) {
            activity.reloadClerks();
            return;
        } else {
            activity.loadMoreClerks();
            return;
        }
    }
}
