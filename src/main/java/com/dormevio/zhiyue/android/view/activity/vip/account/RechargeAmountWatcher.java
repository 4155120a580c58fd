/*
 * Re-checks the recharge button after every edit, enabling it when the field holds at least one
 * character and disabling it when the field is empty. The content itself is not checked here, so
 * RechargeClickListener validates it.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recharging is possible once an amount is typed.
 */
class RechargeAmountWatcher implements TextWatcher {

    final MyRemainingRechargeActivity activity;

    RechargeAmountWatcher(MyRemainingRechargeActivity activity) {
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
        activity.rechargeButton.setEnabled(s.length() > 0);
    }
}
