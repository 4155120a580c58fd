/*
 * Background task that reports a feed view to the application's model: the constructor keeps five
 * strings, and query, run when the task executes, passes them to feedView with an empty string as
 * the final argument.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

final class FeedViewTask extends AsyncQueryTask<String> {

    final String feedId;
    final String feedType;
    final String type;
    final String id;
    final String action;

    FeedViewTask(String feedId, String feedType, String type, String id, String action) {
        this.feedId = feedId;
        this.feedType = feedType;
        this.type = type;
        this.id = id;
        this.action = action;
    }

    @Override
    protected void query(AsyncQueryTask<String>.QueryResult taskContext) throws Exception {
        ZhiyueApplication.getInstance().getZhiyueModel().feedView(feedId, feedType, type, id, action, "");
    }
}
