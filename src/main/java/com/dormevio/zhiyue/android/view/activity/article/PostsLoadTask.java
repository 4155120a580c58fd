package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads a page of the user's friends' new posts from the screen's cursor (entry and createTime as the
 * screen was opened).
 */
class PostsLoadTask extends AsyncQueryTask<MixFeedBvo> {
    final ArticlePostsListActivity activity;

    PostsLoadTask(ArticlePostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().friendNewPosts(activity.userId, activity.cursor,
                activity.entry, activity.createTime);
    }
}
