/*
 * Reloads the coverage list when the failed-load view's retry is pressed, using the same loadData
 * as the pull-to-refresh.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class CoverageRetryListener implements LoadFailedView.RetryListener {

    final ServiceCoverageListActivity activity;

    CoverageRetryListener(ServiceCoverageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadData();
    }
}
