package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.view.activity.FrameActivity;

/**
 * A posting screen that keeps what is written as a draft: whenever the screen leaves the
 * foreground, saveDraftToDb runs on a background thread.
 */
public abstract class TougaoAutoSaveActivity extends FrameActivity {

    /** Writes the screen's current content to the draft database. */
    protected abstract void saveDraftToDb();

    @Override
    protected void onStop() {
        super.onStop();
        if (!isFinishing()) {
            new Thread(this::saveDraftToDb).start();
        }
    }
}
