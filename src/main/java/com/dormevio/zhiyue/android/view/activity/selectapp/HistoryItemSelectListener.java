/*
 * Reacts to a tap in the history grid by saving the city to history again and switching the
 * activity to it; the header's activity must be a SelectCityDistrictActivity, or the cast throws.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

class HistoryItemSelectListener implements SelectCityDistrictHeadView.OnCityItemSelectedListener {
    private final SelectCityDistrictHeadView headerView;

    HistoryItemSelectListener(SelectCityDistrictHeadView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onItemSelected(int position, SelectCityDistrictHeadView.CityItem item) {
        ((SelectCityDistrictActivity) headerView.activity)
                .saveCityHistory(item.getId() + "", item.getName());
        ((SelectCityDistrictActivity) headerView.activity)
                .changeApp(item.getId(), "", false);
    }
}
