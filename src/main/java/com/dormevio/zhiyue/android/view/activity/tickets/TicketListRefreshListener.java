package com.dormevio.zhiyue.android.view.activity.tickets;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh calls loadData() whether or not hasMoreItems() is true.
 */
class TicketListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TicketListController owner;

    TicketListRefreshListener(TicketListController owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull reloads from the first page whether or not more pages are left.
        owner.loadData();
    }
}
