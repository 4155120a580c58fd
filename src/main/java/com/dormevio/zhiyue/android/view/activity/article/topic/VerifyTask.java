/*
 * Runs the phone and SMS code check for VerifyClickListener. It calls the activity's
 * zhiyueModel.telVerifyCode and hands the wrapped response to VerifyCallback through the task's
 * callback.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class VerifyTask extends AsyncQueryTask<CommonResponseWrapper<String>> {
    /**
     * The phone and code are captured at click time, so later edits to the fields do not change
     * this request.
     */
    VerifyTask(VerifyClickListener verifyClickListener, String phoneCode, String smsCode) {
        this.parent = verifyClickListener;
        this.phone = phoneCode;
        this.code = smsCode;
    }

    private final VerifyClickListener parent;
    private final String phone;
    private final String code;

    @Override
    protected void query(QueryResult result)
            throws HttpException, ApiException {
        result.result = parent.activity.zhiyueModel.telVerifyCode(phone, code);
    }
}
