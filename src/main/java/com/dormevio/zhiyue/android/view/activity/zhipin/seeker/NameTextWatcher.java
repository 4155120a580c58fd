/*
 * After every edit to the name field, writes the field's current length into the owner activity's
 * name counter; the other two callbacks are left empty.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the name has.
 */
class NameTextWatcher implements TextWatcher {
    final CreationResumeActivity owner;

    NameTextWatcher(CreationResumeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count is in UTF-16 chars, so "Li" shows "2" and an emoji made of a surrogate pair
        // adds 2.
        owner.tv_name_num.setText(String.valueOf(s.length()));
    }
}
