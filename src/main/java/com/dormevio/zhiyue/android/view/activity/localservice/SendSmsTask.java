/*
 * Background query that calls zhiyueModel.sendSms for the stored phone number and puts the
 * DeleteServiceResult into the result holder. Exceptions from sendSms leave query through its
 * throws clause.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SendSmsTask extends AsyncQueryTask<DeleteServiceResult> {
    final String telNum;
    final LocalServiceDialog localServiceDialog;
    SendSmsTask(LocalServiceDialog localServiceDialog,String telNum){
        this.localServiceDialog = localServiceDialog;
        this.telNum = telNum;
    }
    @Override
    protected void query(AsyncQueryTask<DeleteServiceResult>.QueryResult result) throws Exception {
        DeleteServiceResult data = localServiceDialog.zhiyueModel.sendSms(telNum);
        result.result = data;
    }
}
