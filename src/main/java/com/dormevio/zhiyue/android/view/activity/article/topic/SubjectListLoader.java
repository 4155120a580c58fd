package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

/**
 * Pages of the clip's subjects. A refresh starts again from the first page.
 */
class SubjectListLoader implements BaseListAdapter.LoadMoreListener {
    final SubjectSearchActivity activity;

    SubjectListLoader(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFirstPage(boolean refresh) {
        activity.next = "";
        activity.loadSubjects();
    }

    @Override
    public void onLoadMore(List<Object> list) {
        activity.loadSubjects();
    }
}
