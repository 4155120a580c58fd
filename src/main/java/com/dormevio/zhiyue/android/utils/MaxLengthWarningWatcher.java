/*
 * Shows the warning toast after any edit that leaves the source's length at or above maxLength.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class MaxLengthWarningWatcher implements TextWatcher {
    final TextView source;
    final int maxLength;
    final Context context;
    final String warning;

    MaxLengthWarningWatcher(TextView source, int maxLength, Context context, String warning) {
        this.source = source;
        this.maxLength = maxLength;
        this.context = context;
        this.warning = warning;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With a maxLength of 20, an edit that leaves 20 characters shows the toast and one that
        // leaves 19 does not. An edit that keeps the text at 20 shows it again.
        if (source.getText().toString().length() >= maxLength) {
            ToastUtils.showToast(context, warning);
        }
    }
}
