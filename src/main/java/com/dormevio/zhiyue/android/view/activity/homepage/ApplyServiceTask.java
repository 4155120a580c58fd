/*
 * Submits one service application through the adapter's model, carrying the service id, contact
 * name, phone number and verification code fixed when the task was built.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ApplyServiceTask extends AsyncQueryTask<DeleteServiceResult> {
    final ServiceListAdapter host;
    final long serviceId;
    final String userName;
    final String telNum;
    final String codeNum;

    ApplyServiceTask(ServiceListAdapter serviceListAdapter, long serviceId, String userName, String telNum, String codeNum) {
        this.host = serviceListAdapter;
        this.serviceId = serviceId;
        this.userName = userName;
        this.telNum = telNum;
        this.codeNum = codeNum;
    }

    @Override
    protected void query(AsyncQueryTask<DeleteServiceResult>.QueryResult queryResult) throws Exception {
        // The second argument is always 2; the reply goes into queryResult.result and any
        // exception from applyService propagates out of query.
        queryResult.result = this.host.zhiyueModel.applyService(this.serviceId, 2, this.userName, this.telNum, this.codeNum);
    }
}
