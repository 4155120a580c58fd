/*
 * Background query that asks the activity's model to update the resume category to cateId and
 * stores the returned JobActionResult in the task's result holder.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobActionResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class JobUpdateTask extends AsyncQueryTask<JobActionResult> {
    final JobListSelectActivity activity;
    final String cateId;

    JobUpdateTask(JobListSelectActivity activity, String cateId) {
        this.activity = activity;
        this.cateId = cateId;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        try {
            result.result = activity.zhiyueModel.zhipinResumeUpdateCate(cateId);
        } catch (Exception e) {
            result.error = e;
            Logger.errorWithThrowable("JobListSelectActivity", "JobRefresh error ", e);
        }

    }
}
