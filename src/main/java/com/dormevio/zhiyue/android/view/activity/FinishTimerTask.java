/*
 * Finishes the fullscreen web view activity when run on the timer's thread.
 * FullscreenWebViewClient cancels the activity's timer once a page finishes loading.
 */
package com.dormevio.zhiyue.android.view.activity;

import java.util.TimerTask;

class FinishTimerTask extends TimerTask {
    final FullscreenWebviewActivity activity;

    FinishTimerTask(FullscreenWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isDestroyed() || !activity.isFinishing()) {
            activity.finish();
        }
    }
}
