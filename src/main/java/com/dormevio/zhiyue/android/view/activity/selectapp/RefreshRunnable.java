/*
 * Retries the app list load with the activity's current location. It is posted after a location
 * timeout.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

class RefreshRunnable implements Runnable {

    final SelectAppListActivity activity;

    RefreshRunnable(SelectAppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads activity.location when it runs, not when it is posted, so it uses any location
        // stored in the meantime.
        activity.loadList(activity.location);
    }
}
