/*
 * Forwards the list adapter's paging requests to AreaKeyWordFeedActivity: the first page goes to
 * loadFirstPage and each later page to loadNextPage.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class AreaKeyWordFeedListener implements BaseListAdapter.LoadMoreListener {
    final AreaKeyWordFeedActivity areaActivity;

    AreaKeyWordFeedListener(AreaKeyWordFeedActivity areaKeyWordFeedActivity) {
        this.areaActivity = areaKeyWordFeedActivity;
    }

    @Override
    public void onLoadFirstPage(boolean isRefresh) {
        // The isRefresh flag is not passed on, so a refresh and a first load call the same
        // activity method.
        this.areaActivity.loadFirstPage();
    }

    @Override
    public void onLoadMore(List<Object> list) {
        this.areaActivity.loadNextPage();
    }
}
