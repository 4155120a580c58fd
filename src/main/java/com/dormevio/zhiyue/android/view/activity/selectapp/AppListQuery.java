/*
 * Background query that fetches the app list and region data for a province and city through the
 * host's model. It writes the response into state.result, or on any exception into state.error, so
 * the failure reaches the task's callback instead of being thrown.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class AppListQuery extends AsyncQueryTask<CommonResponseWrapper<AppListAndRegionMeta>> {

    final SelectCityDistrictActivity host;
    final String province;
    final String city;

    AppListQuery(SelectCityDistrictActivity host, String province, String city) {
        this.host = host;
        this.province = province;
        this.city = city;
    }

    @Override
    protected void query(QueryResult state) {
        try {
            // The third argument is the host app id only when the app_type string resource parses
            // to 5; otherwise it stays empty. A non-numeric app_type makes parseInt throw, and the
            // catch below records that as the query error.
            String appType = host.getActivity().getString(R.string.app_type);
            String apiToken3 = "";
            if (StringUtils.hasContent(appType) && Integer.parseInt(appType) == 5) {
                apiToken3 = ZhiyueApplication.getInstance().getHostAppId();
            }
            state.result = host.zhiyueModel.getAppListAndRegion(province, city, apiToken3);

        } catch (Exception e) {
            e.printStackTrace();
            state.error = e;
            Logger.errorWithThrowable("SelectCityDistrict", "getAppListAndRegionMeta error ", e);
        }
    }
}
