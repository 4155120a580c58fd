/*
 * Receives the outcome of a job application query and only logs it: success needs no exception, a
 * non-null result and a result code of 0, and anything else is logged as a failure. Nothing is
 * shown to the user and no state changes.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobActionResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ApplyJobCallback implements AsyncQueryTask.LoadCallback<JobActionResult> {

    final ApplyJobJsApi host;

    ApplyJobCallback(ApplyJobJsApi host) {
        this.host = host;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception e, JobActionResult jobActionResult, int i) {
        onApplyResult(e, jobActionResult, i);
    }

    public void onApplyResult(Exception e, JobActionResult jobActionResult, int i) {
        // A null result with no exception still takes the failure branch.
        if(e == null && jobActionResult != null && jobActionResult.getResult() == 0){
            Logger.debug("ApplyJobJsApi", "JobApply 职位申请成功");
        } else {
            Logger.debug("ApplyJobJsApi", "JobApply 职位申请失败");
        }
    }
}
