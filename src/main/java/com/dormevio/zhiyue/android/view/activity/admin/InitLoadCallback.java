/*
 * Has the screen read its clip info again once the clip load ends, but only when clips actually
 * came back.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Clips loaded by InitLoadTask: the screen reads its clip info again from them.
 */
class InitLoadCallback implements AsyncQueryTask.LoadCallback<ClipMetaList> {
    final PostArticleActivity activity;

    InitLoadCallback(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, ClipMetaList clips, int count) {
        // A null result also means the clips were already loaded, so nothing is done; a finishing
        // screen is not touched either.
        if (e != null || clips == null || activity.isFinishing()) {
            return;
        }
        activity.loadClipInfo();
    }
}
