/*
 * Load-more handler for the jobs list. It asks for the next page only when the activity has more
 * data and is not refreshing, and it returns whether a load was started.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class JobsLoadMoreListener implements LoadMoreListView.LoadMoreCallback {

    final CorporateHomeJobsActivity activity;

    JobsLoadMoreListener(CorporateHomeJobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadMore() {
        if (activity.hasMoreData() && !activity.isRefreshing()) {
            activity.loadJobs(activity.userId, false);
            return true;
        }
        return false;
    }
}
