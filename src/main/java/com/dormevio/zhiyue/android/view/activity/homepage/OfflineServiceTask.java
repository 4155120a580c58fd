/*
 * Requests a status change for the parent listener's service through the adapter's model with
 * second argument 2; OnlineServiceTask passes 1 through the same call.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class OfflineServiceTask extends AsyncQueryTask<DeleteServiceResult> {
    final OfflineServiceClickListener parent;

    OfflineServiceTask(OfflineServiceClickListener offlineServiceClickListener) {
        this.parent = offlineServiceClickListener;
    }

    @Override
    protected void query(AsyncQueryTask<DeleteServiceResult>.QueryResult queryResult) throws Exception {
        // Exceptions from changeService propagate out of query.
        queryResult.result = this.parent.host.zhiyueModel.changeService(this.parent.serviceId, 2);
    }
}
