/*
 * Retry handler for the article screen's load-failed view. It reloads the current tabloidId and
 * shows the failed view with the flag true.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class RetryLoadListener implements LoadFailedView.RetryListener {

    final TabloidEarlyArticlesActivity activity;

    RetryLoadListener(TabloidEarlyArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadDetail(activity.tabloidId);
        // TabloidLoadCallback.handleResult is what later sets this view GONE on success or VISIBLE
        // with false on failure.
        activity.loadFailedHelper.setVisibility(View.VISIBLE, true);
    }
}
