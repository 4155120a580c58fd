/*
 * Writes the amount chosen in the price picker into the fragment's price field, formatted with two
 * decimals.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.AmountPicker;

/**
 * Picker callback that reaches the fragment through the click listener that opened the picker.
 */
class PriceAmountListener implements AmountPicker.AmountPickerCallback {
    final AmountPickerClickListener clickListener;

    PriceAmountListener(AmountPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAmountChanged(double amount) {
        // Formats through StringUtils.formatTwoDecimals, so the field keeps a two-decimal form for
        // each amount picked.
        clickListener.fragment.priceText.setText(StringUtils.formatTwoDecimals(amount));
    }
}
