/*
 * Runs on the UI thread to create a new SnackPopupWindow for one item, store it on the manager,
 * and show it at the bottom of the activity's window.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.im.NotifyDataMeta;

class SnackPopShowTask implements Runnable {
    final SnackPopManager manager;
    final Activity targetActivity;
    final NotifyDataMeta notifyMeta;

    SnackPopShowTask(SnackPopManager manager, Activity activity, NotifyDataMeta meta) {
        this.manager = manager;
        this.targetActivity = activity;
        this.notifyMeta = meta;
    }

    @Override
    public void run() {
        // The activity is checked again because it may have finished between posting this task and
        // running it.
        if (targetActivity == null || targetActivity.isFinishing() || targetActivity.isDestroyed())
            return;

        manager.popup = new SnackPopupWindow(targetActivity);
        manager.popup.show(targetActivity.getWindow().getDecorView(), notifyMeta, 0);
    }
}
