/*
 * Receives the result of loading the app list and region data for the selection screen. onBegin
 * puts the list view into its loading state. handle either shows a timeout toast and logs the
 * failure, or stores the returned meta on the host and hands it to both the city list adapter and
 * the search adapter.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class AppListCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<AppListAndRegionMeta>> {

    final SelectCityDistrictActivity host;

    AppListCallback(SelectCityDistrictActivity host) {
        this.host = host;
    }

    @Override
    public void onBegin() {
        host.listView.setLoadingData();
    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<AppListAndRegionMeta> result, int flag) {
        // This runs before any check, so the pull-to-refresh indicator stops on failure too.
        host.completeRefresh();
        if (e != null || result == null || result.getResult() != 0 || result.getData() == null) {
            ToastUtils.showToast(host.getActivity(), "网络超时请稍后再试");
            Logger.errorWithThrowable("SelectCityDistrict", "getAppListAndRegionMeta error "
                    + (result == null ? " result is null  " : result.getMessage()), e);
            return;
        }

        Logger.debug("SelectCityDistrict", "getAppListAndRegionMeta handle callback.onSuccess");

        // host.regionMeta stays null until the first success, and while it is null the city search
        // click listener does nothing.
        host.regionMeta = result.getData();
        host.cityListAdapter.setMeta(host.regionMeta);
        host.appSearchAdapter.setMeta(host.regionMeta);

        host.listView.setNoMoreData();
        host.listView.setNoDataImageVisible(false);
    }

}
