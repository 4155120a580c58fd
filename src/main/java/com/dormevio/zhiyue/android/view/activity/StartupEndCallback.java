/*
 * App-init listener that, when init ends, posts message 2 to the splash handler and reports the
 * event to analytics. The handler then removes the activity's init listener and calls onAppInitEnd
 * on the handler's thread.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.AppInitManager;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;

class StartupEndCallback extends AppInitManager.AppInitListener {
    final SplashActivityBase baseActivity;

    StartupEndCallback(SplashActivityBase baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void doEnd() {
        baseActivity.handler.sendEmptyMessage(2);
        AnalyticsReporter.reportSplashDoEnd(baseActivity.app);

    }
}
