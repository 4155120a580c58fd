/*
 * Performs the SMS code request for SendCodeClickListener. It calls the activity's
 * zhiyueModel.telSendSms and hands the wrapped response to the task's callback.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class SendCodeTask extends AsyncQueryTask<CommonResponseWrapper<String>> {
    SendCodeTask(SendCodeClickListener sendCodeClickListener) {
        this.parent = sendCodeClickListener;
    }

    private final SendCodeClickListener parent;

    @Override
    protected void query(QueryResult result) throws HttpException,
            ApiException {
        // The phone text is read when query runs, not when the click happened, and any declared
        // exception propagates out of query.
        result.result = parent.activity.zhiyueModel.telSendSms(parent.phoneEdit.getText()
                .toString());
    }
}
