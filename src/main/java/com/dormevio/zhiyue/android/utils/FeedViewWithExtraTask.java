/*
 * Background task that reports a feed view with a caller-supplied last argument: the constructor
 * keeps six strings, and query passes all of them unchanged to the model's feedView when the task
 * runs, unlike FeedViewTask, which always passes an empty string in that position.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

final class FeedViewWithExtraTask extends AsyncQueryTask<String> {
    final String feedId;
    final String feedType;
    final String type;
    final String id;
    final String action;
    final String extraJArray;

    FeedViewWithExtraTask(String feedId, String feedType, String type, String id, String action, String extraJArray) {
        this.feedId = feedId;
        this.feedType = feedType;
        this.type = type;
        this.id = id;
        this.action = action;
        this.extraJArray = extraJArray;
    }

    @Override
    protected void query(AsyncQueryTask<String>.QueryResult taskContext) throws Exception {
        ZhiyueApplication.getInstance().getZhiyueModel().feedView(feedId, feedType, type, id, action, extraJArray);
    }
}
