/*
 * Background query for the topic header. It calls zhiyueModel.subjectDetail with the activity's
 * subjectId, from and postion fields and stores the returned bean in the QueryResult for
 * AsyncQueryTask to pass on.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListHeadMainBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class HeadDataTask extends AsyncQueryTask<TopicListHeadMainBean> {
    final TopicListActivity activity;

    HeadDataTask(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(AsyncQueryTask<TopicListHeadMainBean>.QueryResult result) {

        try {
            TopicListHeadMainBean b = activity.zhiyueModel.subjectDetail(activity.subjectId, activity.from, activity
                    .postion);
            result.result = b;
        } catch (HttpException e) {
            // Only HttpException sets result.e. With ApiException, both result and error stay
            // unset, and HeadDataCallback treats that as a failure.
            result.error = e;
            // Both exception types are printed and swallowed, so neither one escapes query.
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }
}
