/*
 * Forwards a tap on the header's province label to the header's OnProvinceSelectedListener,
 * passing the label's current text; when no listener is set, the tap is ignored.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SelectedProvinceClickListener implements View.OnClickListener {
    private final SelectCityDistrictHeadView headerView;

    SelectedProvinceClickListener(SelectCityDistrictHeadView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        if (headerView.provinceListener != null) {
            headerView.provinceListener.onProvinceSelected(headerView.selectedProvinceText.getText().toString());
        }
    }
}
