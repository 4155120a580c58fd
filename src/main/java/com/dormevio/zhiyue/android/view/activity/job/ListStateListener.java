/*
 * Passes the JobHelperActivity adapter's load events to the activity: a first-page request calls
 * loadFirstPage and a load-more request calls loadNextPage, ignoring the isLoading flag and the
 * item list handed in.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class ListStateListener implements BaseListAdapter.LoadMoreListener {
    final JobHelperActivity activity;

    ListStateListener(JobHelperActivity activity) {
        this.activity = activity;
    }

    /**
     * 调用 loadFirstPage() 方法加载第一页
     *
     * @param isLoading
     */

    @Override
    public void onLoadFirstPage(boolean isLoading) {
        activity.loadFirstPage();
    }

    /* loadMore回调 */
    @Override
    public void onLoadMore(List<Object> feedItemBvo) {
        activity.loadNextPage();
    }
}
