/*
 * Fetches one page of topic subject items in the background. At query time it reads the clip id,
 * subject id, cursor, page size, inform flag and sort from the controller.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class TopicListQueryTask extends AsyncQueryTask<TopicListMainBean> {
    final TopicMainActivityController topic;

    TopicListQueryTask(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    protected void query(AsyncQueryTask<TopicListMainBean>.QueryResult result) throws Exception {
        try {
            // The controller fields are read when the task runs, so a change to sort or nextCursor
            // made before then affects this request.
            result.result = this.topic.zhiyueModel.subjectItems(this.topic.clipId, this.topic.subjectId, this.topic.nextCursor, this.topic.pageSize, this.topic.inform, this.topic.sort, "1", "");

        } catch (HttpException e) {
            // An HttpException is handed to the callback as the error.
            result.error = e;
            e.printStackTrace();
        } catch (ApiException e) {
            // As in the hot query, ApiException is logged without setting result.e.
            e.printStackTrace();
        }
    }
}
