package com.dormevio.zhiyue.android.view.activity.corporate;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class JobsPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final CorporateHomeJobsActivity activity;

    JobsPullRefreshListener(CorporateHomeJobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // When hasMoreData is true the pull is ended at once without loading; otherwise the first
        // page is reloaded.
        if (!activity.hasMoreData()) {
            activity.loadJobs(activity.userId, true);
        } else {
            activity.completeRefresh();
        }
    }

}
