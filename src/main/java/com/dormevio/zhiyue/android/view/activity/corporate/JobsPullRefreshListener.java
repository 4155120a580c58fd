/*
 * Pull-to-refresh handler that reloads the jobs list from the first page for the activity's
 * userId.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class JobsPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * userId is read on each pull, so the activity's current value is used.
     */
    final CorporateHomeJobsActivity activity;

    JobsPullRefreshListener(CorporateHomeJobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The first page is reloaded whether or not hasMoreData is true.
        activity.loadJobs(activity.userId, true);
    }

}
