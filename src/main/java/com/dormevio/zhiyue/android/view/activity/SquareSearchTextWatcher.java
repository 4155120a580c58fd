/*
 * Switches SquareSearchActivity between its hot keyword and suggestion panels as the search text
 * changes; only afterTextChanged acts. Text is trimmed first, so input of only spaces counts as
 * empty: the clear button hides and hot keywords return. Any real content shows the clear button
 * and the suggestion panel, and starts a suggestion search on each such edit.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;

class SquareSearchTextWatcher implements TextWatcher {

    final SquareSearchActivity activity;

    SquareSearchTextWatcher(SquareSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        if (StringUtils.hasContent(text)) {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.hotKeywordsLayout.setVisibility(View.GONE);
            activity.suggestLayout.setVisibility(View.VISIBLE);
            activity.startSuggestSearch();
        } else {
            activity.clearButton.setVisibility(View.GONE);
            activity.hotKeywordsLayout.setVisibility(View.VISIBLE);
            activity.suggestLayout.setVisibility(View.GONE);
        }
    }
}
