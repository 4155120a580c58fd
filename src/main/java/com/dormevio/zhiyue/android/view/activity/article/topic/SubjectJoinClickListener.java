/*
 * Click handler for the join control. It asks TopicListActivity to start posting to the topic,
 * then logs action "20003" with the subject id through ActionLogTask, all between the
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.ActionLogTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SubjectJoinClickListener implements View.OnClickListener {
    final TopicListActivity activity;

    SubjectJoinClickListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        activity.postSubject();

        new ActionLogTask(ZhiyueApplication.getInstance()).logAction("20003", activity.subjectId);
        NBSActionInstrumentation.onClickEventExit();
    }
}
