package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

/**
 * Pages of the results of the last search. A refresh starts again from the first page.
 */
class SearchResultLoader implements BaseListAdapter.LoadMoreListener {
    final SubjectSearchActivity activity;

    SearchResultLoader(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFirstPage(boolean refresh) {
        activity.next = "";
        activity.searchSubjects(activity.lastQuery);
    }

    @Override
    public void onLoadMore(List<Object> list) {
        activity.searchSubjects(activity.lastQuery);
    }
}
