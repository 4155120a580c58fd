/*
 * Shows the failure layout and schedules HideErrorRunnable to hide it again three seconds later.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.os.Handler;
import android.view.View;

class ShowErrorRunnable implements Runnable {
    final ItemListLoadCallback callback;

    ShowErrorRunnable(ItemListLoadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.activity.failLayout.setVisibility(View.VISIBLE);
        // The activity's Handler is created lazily here; because this runs via runOnUiThread, the
        // handler binds to the main looper.
        if (callback.activity.handler == null) {
            callback.activity.handler = new Handler();
        }
        callback.activity.handler.postDelayed(new HideErrorRunnable(this), 3 * 1000);

    }

}
