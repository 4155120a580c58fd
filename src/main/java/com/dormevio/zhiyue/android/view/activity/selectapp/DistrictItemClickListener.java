/*
 * Handles taps on a row of SelectCityDistrictAdapter, and what a tap does depends on the adapter's
 * inCityMode flag. In province mode, a tap swaps the adapter's rows for that province's cities and
 * shows the province name in the header. In city mode, it checks the city id with the activity,
 * records the city in history and asks the activity to switch to it. Any exception is caught and
 * logged, so a failed tap leaves the list as it was.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DistrictItemClickListener implements View.OnClickListener {
    private final SelectCityDistrictAdapter adapter;
    private final String cityId;
    private final String cityName;
    private final AppListAndRegionMeta.ProvinceBvo province;

    DistrictItemClickListener(SelectCityDistrictAdapter adapter, String cityId, String cityName, AppListAndRegionMeta.ProvinceBvo province) {
        this.adapter = adapter;
        this.cityId = cityId;
        this.cityName = cityName;
        this.province = province;
    }

    @Override
    public void onClick(View v) {
        try {
            if (adapter.inCityMode) {
                SelectCityDistrictActivity selectCityDistrictActivity = ((SelectCityDistrictActivity) adapter.activity);
                // An id rejected by checkAppIdInRegion only shows a toast, and the row stays
                // clickable.
                if (!selectCityDistrictActivity.checkAppIdInRegion(cityId)) {
                    ToastUtils.showToast(adapter.activity, "请选择正确的城市");
                    return;
                }
                // Disabling the row before changeApp stops a second tap on it from saving history
                // and switching a second time.
                v.setClickable(false);
                // Only source 1 sends a click report; regionId is the network region id given to
                // the adapter.
                if (adapter.source == 1) {
                    new EventReporter().logClickEvent("selectCity", "selectCity", "region", "", adapter.regionId, "city", "", cityId);
                }
                adapter.headerView.setSelectedCity(cityName);
                selectCityDistrictActivity.saveCityHistory(cityId, cityName);
                selectCityDistrictActivity.changeApp(cityId, "", false);
            } else {
                // Setting the mode and the city list before notifyDataSetChanged makes getCount
                // and getView read the cities on the next redraw.
                adapter.inCityMode = true;
                adapter.cityList = province.getCityList();
                adapter.headerView.setSelectedProvince(province.getName());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("SelectCityDistrictAdapter", "scdli_root onClick error ", e);
        }
    }
}
