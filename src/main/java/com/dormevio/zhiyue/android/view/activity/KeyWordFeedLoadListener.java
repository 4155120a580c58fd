/*
 * Forwards the list adapter's load requests to the activity: a first-page load calls refresh and a
 * further page calls loadMore. Neither callback argument is read.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class KeyWordFeedLoadListener implements BaseListAdapter.LoadMoreListener{

    final KeyWordFeedActivity activity;

    KeyWordFeedLoadListener(KeyWordFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFirstPage(boolean isLoading) {
        activity.refresh();
    }

    @Override
    public void onLoadMore(List<Object> data) {
        activity.loadMore();
    }
}
