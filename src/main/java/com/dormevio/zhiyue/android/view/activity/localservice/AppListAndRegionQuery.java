/*
 * Fetches the app list and region data for one region code in the background through the owning
 * activity's model. The response goes into the query holder, or the caught exception does, for the
 * task's callback to read.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Async query for app list and region
 */
class AppListAndRegionQuery extends AsyncQueryTask<CommonResponseWrapper<AppListAndRegionMeta>> {
    final ServiceCoverageListActivity activity;
    final String regionCode;

    AppListAndRegionQuery(ServiceCoverageListActivity activity, String regionCode){
        this.activity = activity;
        this.regionCode = regionCode;
    }

    @Override
    protected void query(QueryResult holder){
        try {
            // The portal comes from the application's app config, so the activity must still be
            // attached to its application when this runs. The middle argument is passed empty.
            CommonResponseWrapper<AppListAndRegionMeta> serviceCoverageMetaWrapper = activity.zhiyueModel.getAppListAndRegion(
                    regionCode, "", ((ZhiyueApplication) activity.getActivity().getApplication()).getAppConfig().getPortal());
            holder.result = serviceCoverageMetaWrapper;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is recorded rather than rethrown, so the callback sees the failure
            // only through the holder's error.
            holder.error = e;

            Logger.errorWithThrowable("ServiceCoverageListActivity", "loadData error ", e);
        }

    }
}
