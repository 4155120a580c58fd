/*
 * Restricts an EditText to a money amount by rewriting its text from inside onTextChanged. It cuts
 * digits beyond two decimals, turns a lone "." into "0.", and collapses a leading zero that is not
 * followed by a point back to "0".
 */
package com.dormevio.zhiyue.android.view.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dormevio.zhiyue.android.utils.Logger;

/**
 * 输入金额监控 金额只允许是正数，包含小数点，以及小数点后两位
 */
public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;
    /**
     * Maximum number of decimal places kept: with 2, "1.234" has three digits after the point and
     * is cut to "1.23".
     */
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                    // setText re-enters this watcher with the shortened text, which then passes
                    // this check.
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }
            // "05" becomes "0", while "0.5" passes because its second character is the point.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("MoneyTextWatcher", "onTextChanged error", e);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
