package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads the column's hot articles of the last days (flag: the clip id, p1: the days).
 */
class HotArticlesLoadTask extends AsyncQueryTask<TopicListMainBean> {
    final HotArticlesActivity activity;

    HotArticlesLoadTask(HotArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().getHotArticles(activity.clipId, activity.days);
    }
}
