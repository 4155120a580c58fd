/*
 * Receives the loaded clip list, passes it through filterClips to showClips, and logs the list's
 * size.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SplashClipsCallback implements AsyncQueryTask.LoadCallback<ClipMetaList> {

    final SplashActivity splashActivity;

    SplashClipsCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, ClipMetaList result, int method) {
        onClipsLoaded(e, result, method);
    }

    public void onClipsLoaded(Exception e, ClipMetaList clipList, int method) {
        // A failed load arrives as a null list with an exception. It is still passed to
        // filterClips, and the log records "null" in place of a size.
        splashActivity.showClips(splashActivity.filterClips(clipList));
        splashActivity.logStartup("SplashActivity" + (clipList == null ? "null" : clipList.size()) + "--query--");
    }

}
