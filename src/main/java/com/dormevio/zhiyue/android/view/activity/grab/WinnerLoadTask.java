/*
 * Loads the winning floor list for one grab as a background query task, and the activity given at
 * construction supplies the grab id.
 */
package com.dormevio.zhiyue.android.view.activity.grab;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerFloorMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * The winning floors of the grab.
 */
class WinnerLoadTask extends AsyncQueryTask<List<GrabWinnerFloorMeta>> {

    final GrabWinnerFloorListActivity activity;

    WinnerLoadTask(GrabWinnerFloorListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        // The grab id is read when the query runs, not when the task is built.
        result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().getGrabWinnerFloorMetaList(activity.grabId);
    }
}
