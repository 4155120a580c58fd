/*
 * Shows the success layout and schedules HideTipRunnable to hide it again three seconds later.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.os.Handler;
import android.view.View;

class ShowTipRunnable implements Runnable {
    final ItemListLoadCallback callback;

    ShowTipRunnable(ItemListLoadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.activity.successLayout.setVisibility(View.VISIBLE);
        // The activity's Handler is created lazily here; because this runs via runOnUiThread, the
        // handler binds to the main looper.
        if (callback.activity.handler == null) {
            callback.activity.handler = new Handler();
        }
        callback.activity.handler.postDelayed(new HideTipRunnable(this), 3 * 1000);

    }

}
