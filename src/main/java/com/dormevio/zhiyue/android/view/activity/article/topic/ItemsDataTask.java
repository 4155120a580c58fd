/*
 * Background query for one page of topic items. It passes the activity's clipId, subjectId,
 * cursor, size, inform and headerTag, plus two fixed arguments, to zhiyueModel.subjectItems and
 * stores the returned bean in the QueryResult.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class ItemsDataTask extends AsyncQueryTask<TopicListMainBean> {
    final TopicListActivity activity;

    ItemsDataTask(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(AsyncQueryTask<TopicListMainBean>.QueryResult result) throws Exception {

        try {
            // Cursor, inform and headerTag are read when the query runs, which is why
            // SubjectSelectListener resets cursor and inform before it reloads for a new tag.
            TopicListMainBean b = activity.zhiyueModel.subjectItems(activity.clipId, activity.subjectId, activity
                    .cursor, activity.size, activity.inform, "", "1", activity.headerTag);
            result.result = b;
        } catch (HttpException e) {
            // Only HttpException reaches the callback as an error. ApiException leaves both
            // result and error null.
            result.error = e;
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }
}
