package com.dormevio.zhiyue.android.view.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * The button shows only while it has text; through setVisibility its linked view follows.
 */
class LinkageWatcher implements TextWatcher {
    final LinkageButton button;

    LinkageWatcher(LinkageButton button) {
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        button.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
