/*
 * Runs the service-info request for the id given at construction and stores the wrapped API
 * response in the query result, where a callback such as LoadServiceInfoCallback reads it.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceInfoResultMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads the service being edited.
 */
class LoadServiceInfoTask extends AsyncQueryTask<CommonResponseWrapper<ServiceInfoResultMeta>> {

    final PublishServiceActivity activity;
    final long serviceId;

    LoadServiceInfoTask(PublishServiceActivity activity, long serviceId) {
        this.activity = activity;
        this.serviceId = serviceId;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        // The id is read from the field set in the constructor, so one task instance always asks
        // for the same service.
        result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().getServiceInfo(0, serviceId);
    }
}
