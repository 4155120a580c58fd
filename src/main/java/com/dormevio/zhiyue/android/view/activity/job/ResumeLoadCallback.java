package com.dormevio.zhiyue.android.view.activity.job;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.model.meta.job.JobResumeBean;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.EventReporter;

import java.io.IOException;

/**
 * HTTP callback that receives the resume for the job-summary screen, parsed as a JobResumeBean
 * through parserResultBean. On a successful response with code 0 it fills the form through
 * fillResume. It then logs a view event only when the screen was entered from
 * EventReporter.ActionTarget.PROFILE. A non-zero code shows the server's message, if that message
 * is not empty.
 */
class ResumeLoadCallback extends com.okhttplib.callback.CallbackOk {

    final ModifyJobSummary summary;

    ResumeLoadCallback(ModifyJobSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo httpRequest) throws IOException {
        super.onResponse(httpRequest);
        if (httpRequest.isSuccessful()) {
            JobResumeBean json = (JobResumeBean) httpRequest.getData();
            // A failed request or a null body is dropped without any notice to the user.
            if (json != null) {
                if(json.getCode() == 0) {
                    summary.fillResume(json);
                    if (StringUtils.equals(EventReporter.ActionTarget.PROFILE, summary.subEntry)) {
                        new EventReporter().logView(EventReporter.ActionPage.JOB, summary.subEntry,
                                "", summary.subEntry, summary.isNewResume ? "2" : "1",
                                summary.zhiyueModel.isUserAnonymous() ? "0" : "1", "");
                    }
                } else {
                    String msg = json.getMessage();
                    if (!TextUtils.isEmpty(msg)) {
                        summary.notice(msg);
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
