/*
 * On a tap of the publish button, opens the subject posting flow through the controller. It then
 * logs action 20003 with the subject id, all inside the NBS click instrumentation bracket.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.ActionLogTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicPublishClickListener implements View.OnClickListener {
    final TopicMainActivityController topic;

    TopicPublishClickListener(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        topic.openSubjectPost();
        // A new ActionLogTask is built on each click from the application instance.
        new ActionLogTask(ZhiyueApplication.getInstance()).logAction("20003", topic.subjectId);
        NBSActionInstrumentation.onClickEventExit();
    }
}
