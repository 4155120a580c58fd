/*
 * After every edit of a watched field, rechecks MyRedPackageCreateActivity's amounts. saveButton
 * is enabled only while isAllAmountsValid returns true. The before and on-change hooks do nothing,
 * so the check always sees the finished text.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Saving is possible once the three amounts are filled.
 */
class RedPackageTextWatcher implements TextWatcher {

    final MyRedPackageCreateActivity activity;

    RedPackageTextWatcher(MyRedPackageCreateActivity activity) {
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
        activity.saveButton.setEnabled(activity.isAllAmountsValid());
    }
}
