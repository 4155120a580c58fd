/*
 * Updates the clear icon's visibility in the search header after each edit, judged from the whole
 * text of the box rather than from the changed range.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
        // Trimmed, so spaces alone hide the icon.
        if (StringUtils.hasContent(editable.toString().trim())) {
            this.clearIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the icon also gives up its space in the header
            // layout.
            this.clearIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Only the final text matters, so the before and during callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
