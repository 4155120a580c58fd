package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicTopBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class TopicHotQueryTask extends AsyncQueryTask<TopicTopBean> {
    final TopicMainActivityController topic;

    TopicHotQueryTask(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    protected void query(AsyncQueryTask<TopicTopBean>.QueryResult result) {
        try {
            // Only HttpException sets result.e; an ApiException is just logged, so the callback
            // sees no error object, only a missing result.
            result.result = topic.zhiyueModel.subjectHome(topic.clipId);
        } catch (HttpException e) {
            result.error = e;
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }
}
