/*
 * Makes the selected type the activity's current parent and rebuilds the child type view from it.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceTypeMeta;

/**
 * Type selection listener
 */
class ServiceTypeLoadedListener implements ServiceTypeActivity.OnTypeSelectedListener {
    final ServiceTypeActivity activity;

    ServiceTypeLoadedListener(ServiceTypeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTypeSelected(ServiceTypeMeta type) {
        activity.parentMeta = type;
        activity.populateChildTypes();
    }
}
