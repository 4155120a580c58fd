/*
 * Callbacks for the splash init task. A result tells the application that startup data is loaded,
 * a failure loads the app clips synchronously, and onPostResult ends the splash with
 * initFinishedCode on every path. Only a startup user with nick status 0, 1 or 2 also records the
 * elapsed splash time and sets the monitoring user id.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.os.SystemClock;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.AppClipLoader;
import com.dormevio.zhiyue.android.view.task.SplashInitTask;
import com.networkbench.agent.impl.NBSAppAgent;

class SplashInitTaskCallback implements SplashInitTask.SplashCallback {

    final SplashActivity splashActivity;

    SplashInitTaskCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(SplashInitTask.SplashResult result) {
        ZhiyueApplication.getInstance().onStartupLoaded();
    }

    @Override
    public void onFailed() {
        splashActivity.logStartup("SplashActivitySplashInitTask-doInBackgroundOnStartupFailed syncLoad");
        // This is the synchronous fallback load; its return value is discarded.
        new AppClipLoader(splashActivity.app).loadAppClips();
    }

    @Override
    public void onPostResult(SplashInitTask.SplashResult result) {

        // Each level is null-checked before getNickStatus, so a missing result, startup or user
        // falls through to the model's own user.
        if ((result != null && result.startup != null && result.startup.getUser() != null)) {
            switch (result.startup.getUser().getNickStatus()) {
                case 0:
                case 1:
                case 2:
                    splashActivity.logStartup("SplashActivitySplashInitTask-handle55 finish");
                    if (splashActivity.splashInitDataManager != null) {
                        // Elapsed time is uptimeMillis minus splashActivity.time: 1800 now and 500
                        // at start counts 1300 ms. Uptime is not affected by wall-clock changes.
                        splashActivity.splashInitDataManager.splashCountPlus(SystemClock.uptimeMillis() - splashActivity.time);
                    }
                    NBSAppAgent.setUserIdentifier(ZhiyueApplication.getInstance().getZhiyueModel().getUserId());
                    splashActivity.finishSplash(splashActivity.initFinishedCode);
                    break;
                default:
                    splashActivity.logStartup("SplashActivitySplashInitTask-handle66 finish");
                    splashActivity.finishSplash(splashActivity.initFinishedCode);
                    break;
            }
        } else if (splashActivity.app.getZhiyueModel().getUser() != null) {
            switch (splashActivity.app.getZhiyueModel().getUser().getNickStatus()) {
                case 0:
                case 1:
                case 2:
                    splashActivity.logStartup("SplashActivitySplashInitTask-handle finish- user");
                    splashActivity.finishSplash(splashActivity.initFinishedCode);
                    break;
                default:
                    splashActivity.logStartup("SplashActivitySplashInitTask-handle finish- user");
                    splashActivity.finishSplash(splashActivity.initFinishedCode);
                    break;
            }
        } else {
            splashActivity.logStartup("SplashActivitySplashInitTask-handle finish- ---");
            splashActivity.finishSplash(splashActivity.initFinishedCode);
        }

    }
}
