/*
 * Turns a tapped big-city grid cell into a CityPosition event on the default EventBus, then closes
 * the header's activity, so that a subscriber elsewhere receives the chosen area.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.eventdata.CityPosition;
import com.dormevio.zhiyue.android.model.meta.region.CityMetaBeanDataItem;

import io.rong.eventbus.EventBus;

class BigcityItemSelectListener implements SelectCityDistrictHeadView.OnCityItemSelectedListener {
    private final SelectCityDistrictHeadView headerView;

    BigcityItemSelectListener(SelectCityDistrictHeadView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onItemSelected(int position, SelectCityDistrictHeadView.CityItem item) {
        CityMetaBeanDataItem cmbdi = new CityMetaBeanDataItem();
        // The cell id must parse as a decimal int; otherwise Integer.valueOf throws
        // NumberFormatException and no event is posted.
        cmbdi.setAreaId(Integer.valueOf(item.getId()));
        cmbdi.setName(item.getName());
        EventBus.getDefault().post(new CityPosition(position, cmbdi, 1));
        headerView.activity.finish();
    }
}
