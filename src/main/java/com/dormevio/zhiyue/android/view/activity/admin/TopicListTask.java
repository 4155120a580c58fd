package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads the hot topics of the post's clip (first 20), the same list the topic post screen shows.
 */
class TopicListTask extends AsyncQueryTask<TopicAttentionMain> {
    final PostArticleActivity activity;

    TopicListTask(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        result.result = activity.zhiyueModel.subjectList("hot", 0, 20, activity.clipId);
    }
}
