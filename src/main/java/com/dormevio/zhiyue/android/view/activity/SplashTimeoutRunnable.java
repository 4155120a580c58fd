/*
 * Timeout action for the splash. It records the elapsed time, marks startup as not succeeded,
 * reports a "splash time out" start exception, and ends the splash with timeoutCode.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.os.SystemClock;

import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;

class SplashTimeoutRunnable implements Runnable {

    final SplashActivity splashActivity;

    SplashTimeoutRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        // Every step sits under this null check, so when splashInitDataManager is null the timeout
        // does nothing at all.
        if (splashActivity.splashInitDataManager != null) {
            splashActivity.splashInitDataManager.splashCountPlus(SystemClock.uptimeMillis() - splashActivity.time);
            splashActivity.app.setStartupSucceeded(false);
            AnalyticsReporter.reportStartException(splashActivity.getActivity(), "splash time out");
            splashActivity.finishSplash(splashActivity.timeoutCode);
        }
    }

}
