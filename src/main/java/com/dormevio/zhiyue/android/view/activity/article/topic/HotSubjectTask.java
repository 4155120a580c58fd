/*
 * Loads the subject list for the post screen on an AsyncQueryTask. It passes "hot", 0 and 20
 * together with the activity's clipId to the application model's subjectList and stores the result
 * in result.result for the task's callback.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class HotSubjectTask extends AsyncQueryTask<TopicAttentionMain> {

    private final SubjectPostActivity activity;

    HotSubjectTask(SubjectPostActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Only HttpException is handed back through result.e; an ApiException is just printed.
     */
    @Override
    protected void query(final QueryResult result) {
        try {
            // If either exception is thrown, result.result is never assigned. An ApiException
            // therefore reaches the callback with no error set.
            result.result = ZhiyueApplication.getInstance().getZhiyueModel().subjectList("hot", 0, 20, activity.clipId);
        } catch (HttpException e) {
            result.error = e;
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }
}
