/*
 * After each edit of the verification code field, shows its clear button while the field holds any
 * text and hides it when the field is empty.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * The clear button of the verification code shows while the field has text.
 */
class ClearCodeWatcher implements TextWatcher {

    final ServiceListAdapter owner;
    final ImageView clearButton;

    ClearCodeWatcher(ServiceListAdapter owner, ImageView clearButton) {
        this.owner = owner;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so with an empty field the button also gives up its space in
        // the layout.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
