/*
 * Background task that requests an SMS auth code for the phone number currently in the form's
 * telephone field. It stores the response in the query holder's result.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class SmsSendTask extends AsyncQueryTask<CommonResponseWrapper<String>> {
    final CreationResumeActivity activity;

    SmsSendTask(CreationResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<String>>.QueryResult holder) throws HttpException, ApiException {
        holder.result = activity.zhiyueModel.telSendSms(activity.tv_telephone.getText().toString());
    }
}
