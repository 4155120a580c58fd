/*
 * Background query that fetches the video rule definitions from zhiyueModel, passing an
 * empty-string argument, and stores them on the QueryResult for the AsyncQueryTask callback.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.model.meta.VideoRuleDefineBean;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

import org.apache.http.HttpException;

class VideoRuleQueryTask extends AsyncQueryTask<List<VideoRuleDefineBean>> {

    VideoRuleQueryTask(SubjectPostActivity activity) {
        this.activity = activity;
    }

    protected void query(AsyncQueryTask<List<VideoRuleDefineBean>>.QueryResult queryResult)
            throws Exception {

        try {
            queryResult.result = this.activity.zhiyueModel.getVideoRuleDefineList("");
        } catch (HttpException e) {
            queryResult.error = e;
            e.printStackTrace();
        } catch (ApiException e2) {
            e2.printStackTrace();
        }
    }

    final SubjectPostActivity activity;
}
