/*
 * After each edit of the watched field, asks VipStepsActivity.updateSubmitButton to check the
 * submit button again. The two earlier callbacks are empty, so only the finished change counts.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.text.Editable;
import android.text.TextWatcher;

class VerifyCodeTextWatcher implements TextWatcher {

    final VipStepsActivity activity;

    VerifyCodeTextWatcher(VipStepsActivity activity) {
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
        activity.updateSubmitButton();
    }
}
