package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.store.SubjectSearchHistoryItem;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * Shows the search history, or the "no history" text when there is none.
 */
class LoadHistoryCallback implements AsyncQueryTask.LoadCallback<List<SubjectSearchHistoryItem>> {
    final SubjectSearchActivity activity;

    LoadHistoryCallback(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, List<SubjectSearchHistoryItem> items, int count) {
        if (e == null && items != null) {
            activity.historyAdapter.setData(items);
            activity.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // The subject list loads once the history is on screen.
        activity.subjectAdapter.loadData(true);
    }
}
