/*
 * Empties the search activity's input field when the clear control is tapped, by setting its text
 * to the empty string; it holds only the activity reference.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchClearClickListener implements View.OnClickListener {
    private final SelectCityDistrictSearchActivity activity;

    SearchClearClickListener(SelectCityDistrictSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEditText.setText("");
    }
}
