/*
 * Applies a loaded service type list to the activity. On a non-empty response it fills the type
 * adapter, makes the first type the current parent and rebuilds the child types; otherwise it only
 * logs.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceTypeMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * Callback for service type load
 */
class ServiceTypeLoadCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<List<ServiceTypeMeta>>>{
    final ServiceTypeActivity activity;

    ServiceTypeLoadCallback(ServiceTypeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<List<ServiceTypeMeta>> data, int act) {
        // An exception, a null wrapper, null data and an empty list all take the logging path,
        // which leaves the adapter and the current parent unchanged.
        if (e != null || data == null || data.getData() == null || data.getData().size() <= 0) {
            Logger.errorWithThrowable("ServiceTypeActivity", "loadData handle error ", e);
        } else {
            Logger.debug("ServiceTypeActivity", "loadData handle callback.onSuccess");
            activity.typeAdapter.setList(data.getData());
            // The first entry becomes the default parent, so child types are shown before any row
            // is tapped.
            activity.parentMeta = data.getData().get(0);
            activity.populateChildTypes();
        }
    }
}
