/*
 * Runnable that rebuilds the JobHelperActivity list by calling its initAdapter each time it runs.
 */
package com.dormevio.zhiyue.android.view.activity.job;

class RefreshRunnable implements Runnable {
    final JobHelperActivity activity;

    RefreshRunnable(JobHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initAdapter();
    }
}
