/*
 * Runs a background query that reads all saved subject search words from the activity's history
 * store. LoadHistoryCallback then puts them on screen.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.store.SubjectSearchHistoryItem;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * Reads the saved search words.
 */
class LoadHistoryTask extends AsyncQueryTask<List<SubjectSearchHistoryItem>> {
    final SubjectSearchActivity activity;

    LoadHistoryTask(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        // The store's answer, including an empty list, is handed to the callback as it is.
        result.result = activity.historyStore.getAll();
    }
}
