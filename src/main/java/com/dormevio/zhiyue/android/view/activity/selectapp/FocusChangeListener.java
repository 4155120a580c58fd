/*
 * Shows the search back button of SelectAppListActivity when the search box gains focus.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {

    final SelectAppListActivity activity;

    FocusChangeListener(SelectAppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing here. ClearClickListener is the code that hides the button.
        if (hasFocus) {
            activity.searchBackButton.setVisibility(View.VISIBLE);
        }
    }
}
