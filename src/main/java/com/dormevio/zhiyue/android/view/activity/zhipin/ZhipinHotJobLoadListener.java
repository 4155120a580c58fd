/*
 * Retry hook for the load-failed view: a retry reloads the hot-job list as a refresh by calling
 * loadJobs(true).
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class ZhipinHotJobLoadListener implements LoadFailedView.RetryListener {
    final ZhipinHotJobActivity activity;

    ZhipinHotJobLoadListener(ZhipinHotJobActivity a) {
        activity = a;
    }

    @Override
    public void onRetry() {
        activity.loadJobs(true);
    }
}
