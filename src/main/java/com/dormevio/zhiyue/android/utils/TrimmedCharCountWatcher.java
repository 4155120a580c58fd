/*
 * Rewrites a counter TextView after every edit with the EditText's length against the maximum,
 * using the text_char_count_hint format. The text is trimmed before counting, so leading and
 * trailing whitespace is not counted.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

final class TrimmedCharCountWatcher implements TextWatcher {
    final TextView counter;
    final Context context;
    final EditText sourceEditText;
    final int maxLength;

    TrimmedCharCountWatcher(TextView counter, Context context, EditText sourceEditText, int maxLength) {
        this.counter = counter;
        this.context = context;
        this.sourceEditText = sourceEditText;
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
        // For example, "  hi " with a maximum of 30 passes "2" and "30" to the format.
        counter.setText(String.format(context
                .getString(R.string.text_char_count_hint), String
                .valueOf(sourceEditText.getText().toString().trim()
                        .length()), String
                .valueOf(maxLength)));
    }
}
