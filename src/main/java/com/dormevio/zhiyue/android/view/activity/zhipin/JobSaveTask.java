/*
 * Background query that saves the JobBvo given at construction through the activity's zhiyueModel,
 * returning the response wrapper or the exception in the QueryResult.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class JobSaveTask extends AsyncQueryTask<CommonResponseWrapper<String>> {
    final PostaJobActivity activity;
    final JobBvo job;

    JobSaveTask(PostaJobActivity a, JobBvo j) {
        activity = a;
        job = j;
    }

    @Override
    protected void query(QueryResult result)
            throws Exception {
        try {
            result.result = activity.zhiyueModel.zhipinJobSave(job);
        } catch (Exception e) {
            // Failures are handed back in result.error and logged under the PostaJobActivity tag
            // instead of being thrown out of query.
            result.error = e;
            Logger.errorWithThrowable("PostaJobActivity", "doPost error ", e);
        }
    }
}
