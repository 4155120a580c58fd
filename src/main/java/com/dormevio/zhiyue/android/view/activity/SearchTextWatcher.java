package com.dormevio.zhiyue.android.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The search boxes of the @user and expert searches: the clear icon shows while there is text.
 */
class SearchTextWatcher implements TextWatcher {
    final View clearView;

    SearchTextWatcher(AtUserSearchActivity activity) {
        this.clearView = activity.deleteButton;
    }

    SearchTextWatcher(ExpertSearchActivity activity) {
        this.clearView = activity.deleteView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (clearView != null) {
            clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
