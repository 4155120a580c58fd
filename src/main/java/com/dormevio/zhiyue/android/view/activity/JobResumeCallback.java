/*
 * Decides where the job helper goes once the resume request answers. A successful response with
 * code 0 opens JobHelperActivity with the raw response body when the resume status is "1", and
 * ModifyJobSummary in every other case. A non-zero code shows the server message if it has one.
 * Failed responses and a null bean do nothing beyond the base class.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.model.meta.job.JobResumeBean;
import com.dormevio.zhiyue.android.model.meta.job.JobResumeData;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.job.JobHelperActivity;
import com.dormevio.zhiyue.android.view.activity.job.ModifyJobSummary;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.EventReporter.ActionPage;
import com.dormevio.zhiyue.android.view.task.EventReporter.ActionTarget;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

 class JobResumeCallback extends CallbackOk {
    final JobHelperJsApi helper;

    JobResumeCallback(JobHelperJsApi jobHelperJsApi) {
        this.helper = jobHelperJsApi;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            JobResumeBean jobResumeBean = (JobResumeBean) response.getData();
            if (jobResumeBean == null) {
                return;
            }
            if (jobResumeBean.getCode() == 0) {
                JobResumeData data = jobResumeBean.getData();
                // A missing data object, a missing resume, or any status other than "1", such as
                // "0", all lead to ModifyJobSummary.
                if (data == null || data.getResume() == null || !StringUtils.equals(data.getResume().getStatus(), "1")) {
                    ModifyJobSummary.start(this.helper.activity, ActionTarget.JSAPI);
                    new EventReporter().logView(ActionPage.JOB, ActionTarget.JSAPI, "", ActionTarget.JSAPI, "2", "1", "");
                    return;
                }
                new EventReporter().logView(ActionPage.JOB, ActionTarget.JSAPI, "", ActionTarget.JSAPI, "1", "1", "");
                JobHelperActivity.start(this.helper.activity, response.getBody());
                return;
            }
            String message = jobResumeBean.getMessage();
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(this.helper.activity, message);
            }
        }
    }

    @Override
    public Class parserResultBean() {
        // Gives the base class the type to parse into; onResponse casts getData to this same
        // class.
        return JobResumeBean.class;
    }
}
