/*
 * Calls the model's sendSms with the stored phone number and stores the reply in
 * queryResult.result; exceptions from sendSms propagate out of query.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SendSmsTask extends AsyncQueryTask<DeleteServiceResult> {
    final ServiceListAdapter host;
    final String telNum;

    SendSmsTask(ServiceListAdapter serviceListAdapter, String telNum) {
        this.host = serviceListAdapter;
        this.telNum = telNum;
    }

    @Override
    protected void query(AsyncQueryTask.QueryResult queryResult) throws Exception {
        queryResult.result = this.host.zhiyueModel.sendSms(this.telNum);
    }
}
