/*
 * Handles a pull-to-refresh by asking the feed controller to refresh with false. If a load-more is
 * already running, the pull is ended at once through onRefreshComplete instead.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MainRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MainListViewController owner;

    public MainRefreshListener(MainListViewController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!owner.listView.isLoadingMore()) {
            owner.feedController.refresh(false);
        } else {
            owner.onRefreshComplete();
        }
    }
}
