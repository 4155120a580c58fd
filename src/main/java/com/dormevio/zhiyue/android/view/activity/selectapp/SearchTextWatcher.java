/*
 * Filters the app list while the user types into the search field of SelectAppListActivity.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the app list as the search text changes.
 */
class SearchTextWatcher implements TextWatcher {

    final SelectAppListActivity activity;

    SearchTextWatcher(SelectAppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The delete button shows only while there is text. The filter runs on every change,
        // including a change that clears the field.
        activity.searchDeleteButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        activity.filterApps();
    }
}
