package com.dormevio.zhiyue.android.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Removes every non letter-or-digit character from inserted text before it is applied, then cuts
 * it to the maximum length.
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
        // character or that go past the maximum length are rewritten.
        if (isAlphanumeric) {
            return super.filter(source, start, end, dest, dstart, dend); // keep original if it fits
        } else {
            CharSequence kept = super.filter(sb, 0, sb.length(), dest, dstart, dend);
            if (kept != null)
                sb.setLength(kept.length());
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
