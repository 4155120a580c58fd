/*
 * Follows the same flow as the located-city row, but for the recommended city. The app id and name
 * from getRecommendCity go to saveCityHistory, then the app id alone goes to changeApp with an
 * empty second argument and false. The header's activity is cast to SelectCityDistrictActivity.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RecommendCityClickListener implements View.OnClickListener {
    private final SelectCityDistrictHeadView headerView;
    private final AppListAndRegionMeta meta;

    RecommendCityClickListener(SelectCityDistrictHeadView headerView, AppListAndRegionMeta meta) {
        this.headerView = headerView;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        ((SelectCityDistrictActivity) headerView.activity)
                .saveCityHistory(meta.getRecommendCity().getAppId() + "",
                        meta.getRecommendCity().getCityName());
        ((SelectCityDistrictActivity) headerView.activity)
                .changeApp(meta.getRecommendCity().getAppId() + "", "", false);
    }
}
