/*
 * Runs a background query for one page of the clip's subject list through the application's API
 * client. It uses the activity's clipId and its current next cursor.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBeans;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads the next page of the clip's subjects (from the activity's next cursor).
 */
class LoadSubjectsTask extends AsyncQueryTask<TopicListBeans> {
    final SubjectSearchActivity activity;

    LoadSubjectsTask(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        // next is read when the query runs, so for a first page it must already be "".
        // LoadSubjectsCallback replaces it afterwards.
        result.result = ZhiyueApplication.getInstance().getZhiyueApiClient()
                .loadTopicListData(activity.clipId, activity.next, "");
    }
}
