/*
 * After each edit, copies the amount field into moneyText with a "￥" prefix and enables saveButton
 * only when text is present. An empty field shows "￥0.00", and "12" shows "￥12" with no decimals
 * added.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed amount and allows saving once there is one.
 */
class RedPacketAmountWatcher implements TextWatcher {

    final RedPacketCreateActivity activity;

    RedPacketAmountWatcher(RedPacketCreateActivity activity) {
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
        String amount = s.toString();
        activity.moneyText.setText("￥" + (amount.length() > 0 ? amount : "0.00"));
        activity.saveButton.setEnabled(amount.length() > 0);
    }
}
