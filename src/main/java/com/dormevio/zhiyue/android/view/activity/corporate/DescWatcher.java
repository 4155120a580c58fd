/*
 * Updates the activity's description counter after each edit to show the current length against
 * activity.maxDescLength; the other two callbacks do nothing.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Counts the description against its limit, e.g. "12/50".
 */
class DescWatcher implements TextWatcher {

    final CorporateHomeEditActivity activity;

    DescWatcher(CorporateHomeEditActivity activity) {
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
        // The length is read after the edit, so a paste or a multi-character delete shows the
        // final count, e.g. 12 characters against a limit of 50 shows "12/50".
        activity.descCount.setText(s.length() + "/" + activity.maxDescLength);
    }
}
