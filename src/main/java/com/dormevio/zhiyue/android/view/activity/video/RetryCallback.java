/*
 * Listener given to the cache-clearing task that CustomVideoErrorListener starts; both callbacks
 * have empty bodies.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.utils.ClearCacheTask;

class RetryCallback implements ClearCacheTask.ClearCacheListener {
    final CustomVideoErrorListener owner;

    RetryCallback(CustomVideoErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onClearFinished(boolean b) {
    }
}
