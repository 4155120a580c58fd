/*
 * Runs a job application for one job id in the background through the JS API's model. The outcome
 * is stored on the query context: the result on success, or the exception otherwise.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobActionResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

// 报名
class JobApplyQuery extends AsyncQueryTask<JobActionResult> {

    final ApplyJobJsApi jsApi;
    final String jobId;

    JobApplyQuery(ApplyJobJsApi jsApi, String jobId) {
        this.jsApi = jsApi;
        this.jobId = jobId;
    }

    @Override
    protected void query(AsyncQueryTask<JobActionResult>.QueryResult queryContext) throws Exception {
        try {
            // Exceptions are caught here instead of thrown, so a failed call leaves result unset
            // and is seen by the task's callback only through queryContext.error.
            queryContext.result = jsApi.zhiyueModel.zhipinJobApply(jobId);
        } catch (Exception e) {
            queryContext.error = e;
            Logger.errorWithThrowable("ApplyJobJsApi", "JobApply error ", e);
        }
    }
}
