/*
 * Receives the job query result for a "jobs" alert. It keeps only jobs whose status is 0 and shows
 * them in an alert built from the original ConfirmBvo on the JsApi's activity. An error, a null or
 * empty result, or no status-0 jobs means no alert is shown.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.ConfirmBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

class ZhipinJobsCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<List<JobBvo>>> {

    final ZhipinAlertJsApi zhipinJsApi;
    final ConfirmBvo confirmBean;

    ZhipinJobsCallback(ZhipinAlertJsApi zhipinJsApi, ConfirmBvo confirmBean) {
        this.zhipinJsApi = zhipinJsApi;
        this.confirmBean = confirmBean;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<List<JobBvo>> listCommonResponseWrapper, int tag) {
        if (e == null && listCommonResponseWrapper != null) {
            List<JobBvo> list = listCommonResponseWrapper.getData();
            if (list != null && list.size() > 0) {
                List<JobBvo> userJobs = new ArrayList<>();
                for (JobBvo bvo : list) {
                    // Only status 0 passes, so jobs with statuses 0, 1 and 0 give an alert with
                    // two entries.
                    if (bvo.getStatus() == 0) {
                        userJobs.add(bvo);
                    }
                }
                // The alert appears only if at least one job passes the filter.
                if (userJobs.size() > 0) {
                    AlertDialogBuilder.showJobsAlert(zhipinJsApi.activity, confirmBean, userJobs);
                }
            }
        }
    }

}
