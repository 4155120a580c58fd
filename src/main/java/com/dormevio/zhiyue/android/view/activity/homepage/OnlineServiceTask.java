/*
 * Requests a status change for one service through the adapter's model with second argument 1, the
 * counterpart of the 2 passed by OfflineServiceTask.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class OnlineServiceTask extends AsyncQueryTask<DeleteServiceResult> {
    final ServiceListAdapter host;
    final int serviceId;

    OnlineServiceTask(ServiceListAdapter serviceListAdapter, int i) {
        this.host = serviceListAdapter;
        this.serviceId = i;
    }

    @Override
    protected void query(AsyncQueryTask<DeleteServiceResult>.QueryResult queryResult) throws Exception {
        // The reply is stored in queryResult.result; exceptions propagate out of query.
        queryResult.result = this.host.zhiyueModel.changeService(this.serviceId, 1);
    }
}
