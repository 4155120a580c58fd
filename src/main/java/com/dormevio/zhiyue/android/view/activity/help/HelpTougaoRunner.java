/*
 * Runnable whose run method asks the held activity to save its draft to the database.
 */
package com.dormevio.zhiyue.android.view.activity.help;

class HelpTougaoRunner implements Runnable {

    final HelpTougaoActivity activity;

    HelpTougaoRunner(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveDraftToDb();
    }
}
