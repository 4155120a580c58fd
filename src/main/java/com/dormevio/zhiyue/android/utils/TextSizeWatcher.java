/*
 * After every edit, sets the TextView's size to emptyTextSize when its text is blank and to
 * filledTextSize otherwise. This lets a hint and typed text show at different sizes.
 */
package com.dormevio.zhiyue.android.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class TextSizeWatcher implements TextWatcher {
    final TextView textView;
    final int emptyTextSize, filledTextSize;

    TextSizeWatcher(TextView textView, int emptyTextSize, int filledTextSize) {
        this.textView = textView;
        this.emptyTextSize = emptyTextSize;
        this.filledTextSize = filledTextSize;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.isBlank(textView.getText().toString())) {
            // setTextSize with a single argument reads the value as scaled pixels (sp), so both
            // sizes are sp values.
            textView.setTextSize(emptyTextSize);
        } else {
            textView.setTextSize(filledTextSize);
        }
    }
}
