/*
 * Fetches the service types for the activity's clip id in the background. The response, or the
 * caught exception, goes into the query holder for the load callback.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceTypeMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * Data load task for service types
 */
class ServiceTypeLoadTask extends AsyncQueryTask<CommonResponseWrapper<List<ServiceTypeMeta>>> {
    final ServiceTypeActivity activity;

    ServiceTypeLoadTask(ServiceTypeActivity activity){
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult holder){
        try {
            CommonResponseWrapper<List<ServiceTypeMeta>> serviceTypeMetaList = activity.zhiyueModel.getServiceType(activity.clipId);
            holder.result = serviceTypeMetaList;
        } catch (Exception e) {
            holder.error = e;
            Logger.errorWithThrowable("ServiceTypeActivity", "loadData query error ", e);
        }
    }
}
