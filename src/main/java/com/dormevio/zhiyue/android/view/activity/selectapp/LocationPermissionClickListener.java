package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click handler for the permission reminder row; it passes the header's activity to
 * XXPermissions.gotoPermissionSettings.
 */
@NBSInstrumented
class LocationPermissionClickListener implements View.OnClickListener {
    private final SelectCityDistrictHeadView headerView;

    LocationPermissionClickListener(SelectCityDistrictHeadView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        com.hjq.permissions.XXPermissions.gotoPermissionSettings(headerView.activity);
    }
}
