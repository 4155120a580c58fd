/*
 * Retry hook for the load-failed view. Pressing retry reloads the corporate profile through the
 * activity.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class CorporateHomeRefreshListener implements LoadFailedView.RetryListener {
    final CorporateHomeActivity activity;

    CorporateHomeRefreshListener(CorporateHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadCorporateProfile();
    }
}
