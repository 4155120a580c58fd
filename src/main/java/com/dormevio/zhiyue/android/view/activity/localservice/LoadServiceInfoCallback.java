/*
 * Handles the reply to the query for the service being edited. A failed or empty reply only shows
 * a load-failed notice and leaves the form as it is. Otherwise the service info is handed to the
 * activity, which fills its form.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceInfoResultMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Fills the form with the service being edited.
 */
class LoadServiceInfoCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<ServiceInfoResultMeta>> {

    final PublishServiceActivity activity;

    LoadServiceInfoCallback(PublishServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception error, CommonResponseWrapper<ServiceInfoResultMeta> result, int count) {
        // An error, a missing response and a response without data all count as failure.
        if (error != null || result == null || result.getData() == null) {
            activity.notice(R.string.load_data_failed);
            return;
        }
        activity.fillFromService(result.getData().getServiceInfoBvo());
    }
}
