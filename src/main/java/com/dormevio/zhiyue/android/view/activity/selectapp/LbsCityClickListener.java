/*
 * Switches to the located city when the current-location row is tapped. It saves the LBS city's
 * app id, as a string, and its name to history, then calls changeApp with that id. The header's
 * activity must be a SelectCityDistrictActivity for both casts to succeed.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LbsCityClickListener implements View.OnClickListener {
    private final SelectCityDistrictHeadView headerView;
    private final AppListAndRegionMeta meta;

    LbsCityClickListener(SelectCityDistrictHeadView headerView, AppListAndRegionMeta meta) {
        this.headerView = headerView;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        ((SelectCityDistrictActivity) headerView.activity).saveCityHistory(
                meta.getLbsCity().getAppId() + "", meta.getLbsCity().getCityName());
        ((SelectCityDistrictActivity) headerView.activity).changeApp(
                meta.getLbsCity().getAppId() + "", "", false);
    }
}
