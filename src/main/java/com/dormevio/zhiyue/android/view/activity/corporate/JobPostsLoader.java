/*
 * Runs a background query that fetches the job posts of the controller's user. Any exception is
 * caught, stored in state.error and logged instead of being rethrown, so query itself never
 * throws.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class JobPostsLoader extends AsyncQueryTask<CommonResponseWrapper<List<JobBvo>>> {
    final CorporateHomeLoadController controller;

    JobPostsLoader(CorporateHomeLoadController controller) { this.controller = controller; }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<List<JobBvo>>>.QueryResult state) throws Exception {
        try {
            // userId is read from the controller when the query runs, not when the loader is
            // built.
            state.result = controller.zhiyueModel.zhipinJobPosts(controller.userId, "0");
        } catch (Exception e) {
            state.error = e;
            Logger.errorWithThrowable("CorporateHomeLoadController", "getList error ", e);
        }
    }
}
