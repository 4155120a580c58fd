/*
 * Background query that submits a service application through the dialog's
 * zhiyueModel.applyService. It passes the stored service id, contact name, phone and verification
 * code, then places the returned DeleteServiceResult in the task's result holder for the load
 * callback.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ApplyServiceTask extends AsyncQueryTask<DeleteServiceResult> {
    final long serviceId;
    final String userName;
    final String telNum;
    final String codeNum;
    final LocalServiceDialog localServiceDialog;
    ApplyServiceTask(LocalServiceDialog localServiceDialog, long serviceId, String userName, String telNum, String codeNum){
        this.localServiceDialog = localServiceDialog;
        this.serviceId = serviceId;
        this.userName = userName;
        this.telNum = telNum;
        this.codeNum = codeNum;
    }


    @Override
    protected void query(AsyncQueryTask<DeleteServiceResult>.QueryResult result) throws Exception {
        // The second argument is fixed at 2 for every application this task sends. Exceptions from
        // the call leave query through its throws clause.
        DeleteServiceResult data = localServiceDialog.zhiyueModel.applyService(serviceId, 2, userName, telNum, codeNum);
        result.result = data;
    }
}
