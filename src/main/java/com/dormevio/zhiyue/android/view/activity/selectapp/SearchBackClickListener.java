/*
 * Closes the search activity when the back control is tapped; the handler holds only that activity
 * and sets no result before finishing.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchBackClickListener implements View.OnClickListener {
    private final SelectCityDistrictSearchActivity activity;

    SearchBackClickListener(SelectCityDistrictSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
