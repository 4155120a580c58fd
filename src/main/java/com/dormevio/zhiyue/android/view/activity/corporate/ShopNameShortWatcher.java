/*
 * Updates the activity's short shop name counter after each edit to show the current length
 * against activity.maxShopNameShortLength; the other two callbacks do nothing.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Counts the short shop name against its limit, e.g. "3/8".
 */
class ShopNameShortWatcher implements TextWatcher {

    final CorporateHomeEditActivity activity;

    ShopNameShortWatcher(CorporateHomeEditActivity activity) {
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
        // The length is read after the edit has been applied, so a paste or a multi-character
        // delete shows the final count, e.g. 3 characters against a limit of 8 shows "3/8".
        activity.shopNameShortCount.setText(s.length() + "/" + activity.maxShopNameShortLength);
    }
}
