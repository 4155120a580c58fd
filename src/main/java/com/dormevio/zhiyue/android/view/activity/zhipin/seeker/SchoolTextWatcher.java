/*
 * Watches the school field and, after every edit, shows the owner activity's school reminder while
 * the field is empty and hides it otherwise; the earlier callbacks do nothing.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The "fill in" reminder of the school shows only while it is empty.
 */
class SchoolTextWatcher implements TextWatcher {
    final CreationResumeActivity owner;

    SchoolTextWatcher(CreationResumeActivity owner) {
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
        // The activity's tv_school_remind must be assigned before any edit fires this. An empty
        // field gives VISIBLE, and 1 or more chars give GONE.
        owner.tv_school_remind.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
    }
}
