/*
 * Runs one page request for the signed-in user's followed topics, reading userId, offset and size
 * from AttentionTopicFragment at the moment query runs. The fragment's AttentionLoadCallback then
 * applies the result.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class AttentionQueryTask extends AsyncQueryTask<TopicAttentionMain> {
    final AttentionTopicFragment fragment;

    AttentionQueryTask(AttentionTopicFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    protected void query(AsyncQueryTask<TopicAttentionMain>.QueryResult holder) {
        try {
            // offset is 0 for a refresh and otherwise holds the next cursor stored by the previous
            // successful callback.
            holder.result = fragment.zhiyueModel.subjectFollows(fragment.userId,
                    fragment.offset, fragment.size);
        } catch (HttpException e) {
            // Only an HttpException is passed back through holder.e. An ApiException is printed
            // and sets neither field.
            holder.error = e;
            e.printStackTrace();

        } catch (ApiException e) {
            // With neither field set, the callback gets a null result and takes its error branch.
            e.printStackTrace();
        }
    }
}
