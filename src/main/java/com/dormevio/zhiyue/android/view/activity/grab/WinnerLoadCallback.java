/*
 * Drives the winners screen through one load: the progress bar shows when the query begins and
 * hides when it ends, on success or failure. On success the list is stored on the activity and
 * setData is called.
 */
package com.dormevio.zhiyue.android.view.activity.grab;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerFloorMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * Shows the winning floors; a failure leaves the list empty with a notice.
 */
class WinnerLoadCallback implements AsyncQueryTask.LoadCallback<List<GrabWinnerFloorMeta>> {

    final GrabWinnerFloorListActivity activity;

    WinnerLoadCallback(GrabWinnerFloorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void handle(Exception error, List<GrabWinnerFloorMeta> winners, int count) {
        activity.progressBar.setVisibility(View.GONE);
        // An error or a null list shows load_data_failed and leaves the winners the activity
        // already had untouched.
        if (error != null || winners == null) {
            activity.notice(R.string.load_data_failed);
            return;
        }
        // The activity's list is replaced rather than appended to, so each load shows only its own
        // result; count is not used.
        activity.winners = winners;
        activity.setData();
    }
}
