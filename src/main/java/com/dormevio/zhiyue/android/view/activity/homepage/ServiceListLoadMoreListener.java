package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ServiceListLoadMoreListener implements LoadMoreListView.LoadMoreCallback {
    final HomePageServiceListActivity activity;

    ServiceListLoadMoreListener(HomePageServiceListActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onLoadMore() {
        // Does nothing while a refresh is running or when hasMore() returns false. Otherwise it
        // appends the next page.
        if (!activity.hasMore() || activity.isRefreshing())
            return false;
        activity.loadData(false);
        return true;
    }
}
