/*
 * Runs a search again for a tapped history word by putting it into the search box and clicking the
 * header's search button.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A word of the history is searched again.
 */
@NBSInstrumented
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SubjectSearchActivity activity;

    HistoryItemClickListener(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Calling performClick reuses the header listener's whole path: trimming, the blank check,
        // saving the word, resetting the cursor and switching to the result list.
        activity.searchEdit.setText(activity.historyAdapter.getWordAt(position));
        activity.headerRightButton.performClick();
        NBSActionInstrumentation.onItemClickExit();
    }
}
