/*
 * Asks the feed controller for the next page when the footer requests more. It refuses with false
 * while the frame is loading, the list is refreshing, or more is already loading.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class MainLoadMoreCallback implements LoadMoreListView.LoadMoreCallback {

    final MainListViewController owner;

    public MainLoadMoreCallback(MainListViewController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onLoadMore() {
        if (owner.mainFrame.isLoading() || owner.listView.isRefreshing() || owner.listView.isLoadingMore())
            return false;
        // Returning true reports that a load was started.
        owner.feedController.loadMore();
        return true;
    }
}
