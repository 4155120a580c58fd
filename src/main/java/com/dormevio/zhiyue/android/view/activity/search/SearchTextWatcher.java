/*
 * Switches the screen between its two modes on every edit. When the trimmed input has text, it
 * shows the delete button and the suggestion list, hides history and schedules a tips query. When
 * the trimmed input is empty, it does the reverse. Only afterTextChanged acts.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;

class SearchTextWatcher implements TextWatcher {

    final NewSearchActivity activity;

    SearchTextWatcher(NewSearchActivity a) {
        this.activity = a;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        String query = editable.toString().trim();
        if (StringUtils.hasContent(query)) {
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.historyRoot.setVisibility(View.GONE);
            activity.hotkeyRoot.setVisibility(View.VISIBLE);
            // Called on every non-empty edit; scheduleTipsQuery ignores calls while a query is
            // already pending.
            activity.scheduleTipsQuery();
        } else {
            activity.deleteButton.setVisibility(View.GONE);
            activity.historyRoot.setVisibility(View.VISIBLE);
            activity.hotkeyRoot.setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
