/*
 * Background task that reports the opening of a talk: the constructor keeps the user id, target id
 * and type, extra and source, and query forwards all five to the model's openTalk when the task
 * runs.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

final class OpenTalkTask extends AsyncQueryTask<String> {

    final String userId;
    final String targetId;
    final String targetType;
    final String extra;
    final String source;

    OpenTalkTask(String userId, String targetId, String targetType, String extra, String source) {
        this.userId = userId;
        this.targetId = targetId;
        this.targetType = targetType;
        this.extra = extra;
        this.source = source;
    }

    @Override
    protected void query(AsyncQueryTask<String>.QueryResult taskContext) throws Exception {
        ZhiyueApplication.getInstance().getZhiyueModel().openTalk(userId, targetId, targetType, extra, source);
    }
}
