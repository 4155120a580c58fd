/*
 * Fetches the current user's job posts in the background through the JsApi's shared model, passing
 * "0" as the second argument. A failure is stored in the holder's error field and logged, and is
 * not rethrown.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class ZhipinJobQueryTask extends AsyncQueryTask<CommonResponseWrapper<List<JobBvo>>> {

    final ZhipinAlertJsApi zhipinJsApi;

    ZhipinJobQueryTask(ZhipinAlertJsApi zhipinJsApi) {
        this.zhipinJsApi = zhipinJsApi;
    }

    @Override
    protected void query(QueryResult holder) throws Exception {
        try {
            holder.result = zhipinJsApi.zhiyueModel.zhipinJobPosts(zhipinJsApi.zhiyueModel.getUserId(), "0");
        } catch (Exception e) {
            // With error set, result stays unassigned for the callback that reads the holder.
            holder.error = e;
            Logger.errorWithThrowable("ZhipinAlertJsApi", "loadUserJob error ", e);
        }
    }

}
