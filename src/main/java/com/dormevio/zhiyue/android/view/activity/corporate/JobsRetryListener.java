/*
 * Retry handler for the jobs failure view. It reloads the first page for the activity's userId,
 * the same call that pull-to-refresh makes.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class JobsRetryListener implements LoadFailedView.RetryListener {

    final CorporateHomeJobsActivity activity;

    JobsRetryListener(CorporateHomeJobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadJobs(activity.userId, true);
    }

}
