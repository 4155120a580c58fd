package com.dormevio.zhiyue.android.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Removes every non letter-or-digit character from inserted text before it is applied.
 */
final class AlphanumericLengthFilter extends InputFilter.LengthFilter {

    AlphanumericLengthFilter(int max) {
        super(max);
    }

    private boolean isAlphanumeric(char c) {
        // Character.isLetterOrDigit accepts any Unicode letter, so CJK characters pass.
        return Character.isLetterOrDigit(c);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        StringBuilder sb = new StringBuilder(end - start);
        boolean isAlphanumeric = true;

        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isAlphanumeric(c)) {
                sb.append(c);
            } else {
                isAlphanumeric = false;
            }
        }

        // Returning null accepts the insert unchanged. Only inserts that contained a rejected
        // character are rewritten.
        if (isAlphanumeric) {
            return null; // keep original
        } else {
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(sb);
                TextUtils.copySpansFrom((Spanned) source, start, sb.length(),
                        null, sp, 0);
                return sp;
            } else {
                return sb;
            }
        }
    }
}
