/*
 * Runs a background query, through the application's API client, for one page of subjects in the
 * activity's clip that match a query.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBeans;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Searches the clip's subjects for the query, next page from the activity's next cursor.
 */
class SearchSubjectsTask extends AsyncQueryTask<TopicListBeans> {
    final SubjectSearchActivity activity;
    /**
     * The query is fixed when the task is built, but the cursor is read from the activity each
     * time the query runs.
     */
    final String query;

    SearchSubjectsTask(SubjectSearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        // A first page needs next reset to "" beforehand; SearchSubjectsCallback then stores the
        // cursor that comes back.
        result.result = ZhiyueApplication.getInstance().getZhiyueApiClient()
                .searchSubjectData(query, activity.clipId, activity.next, "");
    }
}
