package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.store.SubjectSearchHistoryItem;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * Reads the history again after a word was saved, so the list shows it first.
 */
class SaveHistoryTask extends AsyncQueryTask<List<SubjectSearchHistoryItem>> {
    final SubjectSearchActivity activity;
    final String word;

    SaveHistoryTask(SubjectSearchActivity activity, String word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        result.result = activity.historyStore.getAll();
    }
}
