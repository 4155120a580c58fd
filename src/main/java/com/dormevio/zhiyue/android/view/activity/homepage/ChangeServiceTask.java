/*
 * Background task that calls zhiyueModel.changeService with the listener's serviceId and -1. It
 * stores the DeleteServiceResult for the callback attached to the task.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ChangeServiceTask extends AsyncQueryTask<DeleteServiceResult> {
    final OnlineServiceClickListener parent;

    ChangeServiceTask(OnlineServiceClickListener parent) {
        this.parent = parent;
    }

    @Override
    protected void query(AsyncQueryTask<DeleteServiceResult>.QueryResult queryResult) throws Exception {
        // The listener supplies both the service id and the adapter whose model performs the
        // request.
        queryResult.result = parent.host.zhiyueModel.changeService(parent.serviceId, -1);
    }
}
