/*
 * Keeps the adapter's selected area ids and selected area objects in step with one checkbox. It
 * adds both when the box is checked and removes both when it is cleared.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.widget.CompoundButton;

import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;

/**
 * Checkbox listener for bigcity areas
 */
class BigcityAreaCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ServiceCoverageListActivity.ServiceCoverageListAdapter holder;
    final AppListAndRegionMeta.BigcityAreaBvo bigcityArea;

    BigcityAreaCheckListener(ServiceCoverageListActivity.ServiceCoverageListAdapter holder,
                            AppListAndRegionMeta.BigcityAreaBvo bigcityArea){
        this.holder = holder;
        this.bigcityArea = bigcityArea;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch changes both collections, so the id list and the area list stay matched for
        // this area.
        if (isChecked) {
            holder.selectedAreaIds.add(bigcityArea.getAreaId());
            holder.selectedAreas.add(bigcityArea);
        } else {
            holder.selectedAreaIds.remove(bigcityArea.getAreaId());
            holder.selectedAreas.remove(bigcityArea);
        }
    }
}
