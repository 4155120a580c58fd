package com.dormevio.zhiyue.android.view.activity.admin;

import android.os.Message;

import com.dormevio.zhiyue.android.store.DraftData;

/**
 * Reads this clip's last saved draft from the database and hands it to the screen's handler
 * (what == 1).
 */
class DraftLoadRunnable implements Runnable {
    final PostArticleActivity activity;

    DraftLoadRunnable(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DraftData data = activity.draftDb.findPost(activity.clipId);
        if (data != null) {
            Message msg = activity.saveHandler.obtainMessage(1, data);
            activity.saveHandler.sendMessage(msg);
        }
    }
}
