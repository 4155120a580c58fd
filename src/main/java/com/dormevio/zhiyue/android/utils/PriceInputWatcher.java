/*
 * Text watcher that keeps a price field to at most two digits after the decimal point; only
 * afterTextChanged acts.
 */
package com.dormevio.zhiyue.android.utils;

import android.text.Editable;
import android.text.TextWatcher;

final class PriceInputWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int index = text.indexOf(".");
        // A missing point, or a point in the first position, leaves the text as it is.
        if (index <= 0) return;
        int lengthAfterPnt = text.length() - index - 1;
        if (lengthAfterPnt > 2) {
            // Removes only the third decimal digit, so "12.345" becomes "12.34"; the edit calls
            // the watcher again, and longer fractions lose one character on each pass.
            s.delete(index + 3, index + 4);
        }
    }
}
