/*
 * Fetches one page of recommended topics for the fragment's clip, starting at the fragment's
 * offset, and stores the response or the HTTP error in the task result.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class TopicListQueryTask extends AsyncQueryTask<TopicAttentionMain> {
    final RecommendTopicFragment fragment;

    TopicListQueryTask(RecommendTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void query(AsyncQueryTask<TopicAttentionMain>.QueryResult result) {
        try {
            result.result = fragment.zhiyueModel.subjectList("recommend", fragment.offset, fragment.size,fragment.clipId);
        } catch (HttpException e) {
            result.error = e;
            e.printStackTrace();
        } catch (ApiException e) {
            // An ApiException is only printed, leaving result and error both unset;
            // TopicLoadCallback then takes its failure branch, since its success branch needs a
            // non-null result.
            e.printStackTrace();
        }
    }

}
