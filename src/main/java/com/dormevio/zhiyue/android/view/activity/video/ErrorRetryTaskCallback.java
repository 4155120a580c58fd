/*
 * Acts as the listener for the cache-clearing task that the error listener starts; neither the
 * start event nor the finish event changes any state here.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.utils.ClearCacheTask;

class ErrorRetryTaskCallback implements ClearCacheTask.ClearCacheListener {
    final VideoErrorListener outer;

    ErrorRetryTaskCallback(VideoErrorListener outer) {
        this.outer = outer;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onClearFinished(boolean result) {

    }
}
