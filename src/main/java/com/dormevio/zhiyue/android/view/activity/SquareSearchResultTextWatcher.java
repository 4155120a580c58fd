package com.dormevio.zhiyue.android.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * Shows the clear icon only while the input holds non-whitespace text.
 */
class SquareSearchResultTextWatcher implements TextWatcher {
    final SquareSearchResultActivity resultActivity;
    final ImageView clearIcon;

    SquareSearchResultTextWatcher(SquareSearchResultActivity squareSearchResultActivity, ImageView imageView) {
        this.resultActivity = squareSearchResultActivity;
        this.clearIcon = imageView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimmed, so spaces alone hide the icon; 0 is VISIBLE and 8 is GONE.
        if (StringUtils.hasContent(editable.toString().trim())) {
            this.clearIcon.setVisibility(0);
        } else {
            this.clearIcon.setVisibility(8);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
