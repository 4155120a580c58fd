/*
 * Puts the result of the city-area query on the service coverage screen. It works directly on the
 * activity's areas list, selected area ids, adapter and retry view.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Shows the city's areas with the ones already chosen checked; a failure shows the retry view.
 */
class CoverageLoadCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<AppListAndRegionMeta>> {

    final ServiceCoverageListActivity activity;

    CoverageLoadCallback(ServiceCoverageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception error, CommonResponseWrapper<AppListAndRegionMeta> result, int count) {
        // This runs before the result is checked, so the refresh indicator stops whether the load
        // succeeded or failed.
        activity.stopRefreshIfNeeded();
        if (error != null || result == null || result.getData() == null) {
            activity.loadFailedHelper.setVisibility(View.VISIBLE, false);
            return;
        }
        activity.loadFailedHelper.setVisibility(View.GONE, false);
        // The list is cleared before it is filled, so a reload replaces the areas instead of
        // adding to them. A null area list leaves the list empty.
        activity.areas.clear();
        if (result.getData().getBigcityAreaBvo() != null) {
            activity.areas.addAll(result.getData().getBigcityAreaBvo());
        }
        activity.adapter.setData(activity.areas, activity.selectedAreaIds);
    }
}
