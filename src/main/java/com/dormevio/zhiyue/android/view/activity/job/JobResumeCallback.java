/*
 * Handles the resume fetch for JobHelperActivity: the reply is parsed as a JobResumeBean, a usable
 * resume is stored on the activity and shown, and a server error is shown as a toast.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.model.meta.job.JobResumeBean;
import com.dormevio.zhiyue.android.utils.ToastUtils;

import java.io.IOException;

class JobResumeCallback extends com.okhttplib.callback.CallbackOk {
    final JobHelperActivity activity;

    JobResumeCallback(JobHelperActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取简历的回调，成功后保存简历并更新界面
     *
     * @param response
     * @throws IOException
     */

    @Override
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            JobResumeBean jobResumeBean = (JobResumeBean) response.getData();
            if (jobResumeBean != null) {
                // Code 0 with data stores the bean on the activity and calls bindResume; code 0
                // without data does nothing. A nonzero code toasts the server message only when it
                // has text, and failed replies or null beans are ignored silently.
                if (jobResumeBean.getCode() == 0) {
                    if (jobResumeBean.getData() != null) {
                        activity.resumeBean = jobResumeBean;
                        activity.bindResume();
                    }
                } else {
                    String msg = jobResumeBean.getMessage();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(activity, msg);
                    }
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return JobResumeBean.class;
    }
}
