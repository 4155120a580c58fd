/*
 * Rewrites a counter TextView after every edit to show the source's current length against the
 * maximum, using the text_char_count_hint format. The length is read from the source view, not
 * from the Editable passed in.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

final class CharCountWatcher implements TextWatcher {
    final TextView counter;
    final Context context;
    final TextView source;
    final int maxLength;

    CharCountWatcher(TextView counter, Context context, TextView source, int maxLength) {
        this.counter = counter;
        this.context = context;
        this.source = source;
        this.maxLength = maxLength;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The format gets the current length first and the maximum second, both as strings. For
        // example, 12 characters with a maximum of 140 pass "12" and "140". Spaces count toward
        // the length.
        counter.setText(String.format(context
                .getString(R.string.text_char_count_hint), String
                .valueOf(source.getText().toString().length()), String
                .valueOf(maxLength)));
    }
}
