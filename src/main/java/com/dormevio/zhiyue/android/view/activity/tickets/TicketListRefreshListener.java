package com.dormevio.zhiyue.android.view.activity.tickets;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh calls loadData() only when hasMoreItems() is false. Otherwise it just ends the
 * refresh indicator and loads nothing.
 */
class TicketListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TicketListController owner;

    TicketListRefreshListener(TicketListController owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!owner.hasMoreItems()) {
            owner.loadData();
        } else {
            owner.finishRefresh();
        }
    }
}
