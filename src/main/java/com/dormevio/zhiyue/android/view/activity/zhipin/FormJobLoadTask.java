/*
 * Background query that fetches the job form data through the activity's zhiyueModel and puts
 * either that data or the thrown exception into the QueryResult.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.FormJobBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class FormJobLoadTask extends AsyncQueryTask<FormJobBvo> {
    final PostaJobActivity activity;

    FormJobLoadTask(PostaJobActivity a) {
        activity = a;
    }

    @Override
    protected void query(QueryResult result)
            throws Exception {
        try {
            result.result = activity.zhiyueModel.zhipinFormJob();
        } catch (Exception e) {
            // Model failures are reported through result.error rather than thrown, so whatever
            // reads the result must check the error first.
            result.error = e;
            Logger.errorWithThrowable("PostaJobActivity", "loadBenefits error ", e);
        }
    }
}
