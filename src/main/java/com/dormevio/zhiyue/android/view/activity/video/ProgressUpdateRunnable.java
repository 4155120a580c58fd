/*
 * Refreshes the editor's video progress, then reposts the activity's stored runnable on its
 * handler to run again 1000 ms later.
 */
package com.dormevio.zhiyue.android.view.activity.video;

class ProgressUpdateRunnable implements Runnable {
    final VideoEditActivity activity;

    ProgressUpdateRunnable(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.videoProgressUpdate();
        activity.handler.postDelayed(activity.run, 1000L);
    }
}
