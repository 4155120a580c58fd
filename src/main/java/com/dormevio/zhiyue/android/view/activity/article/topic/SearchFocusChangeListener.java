package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

/**
 * While the search box has the focus, the history shows in place of the lists.
 */
class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final SubjectSearchActivity activity;

    SearchFocusChangeListener(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.historyContainer.setVisibility(View.VISIBLE);
            activity.subjectListView.setVisibility(View.GONE);
            activity.searchListView.setVisibility(View.GONE);
        }
    }
}
