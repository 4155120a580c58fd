/*
 * Load callback for the hot keyword query that shows the returned keywords on
 * SquareSearchActivity. handle casts the result to a list of strings and passes it to
 * showSearchResults. That method leaves the screen unchanged on a null or empty list, and
 * otherwise makes the container visible and loads the adapter.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class SquareSearchResultCallback implements AsyncQueryTask.LoadCallback {
    final SquareSearchActivity activity;

    SquareSearchResultCallback(SquareSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Exception e, Object result, int resultAction) {
        showSearchResults(e, (List<String>) result, resultAction);
    }

    public void showSearchResults(Exception e, List<String> keyWords, int resultAction) {
        if (keyWords == null)
            return;

        if (keyWords == null || keyWords.size() == 0) {
            return;
        }
        activity.keywordsContainer.setVisibility(View.VISIBLE);
        // pad to an even count so the two-column grid stays aligned
        if (keyWords.size() % 2 == 1) {
            // Example: 5 keywords become 6 with a trailing "", giving three full rows of two, and
            // SquareSearchItemClickListener ignores the blank cell. The list passed in is modified
            // in place.
            keyWords.add("");
        }
        activity.keywordAdapter.setData(keyWords);
    }

    @Override
    public void onBegin() {
    }
}
