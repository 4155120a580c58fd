/*
 * Handles the topic page's publish button. When the page has a top bean with a positive clip topic
 * id, it shows the post choice popup; otherwise it opens the subject post screen directly. In both
 * cases it logs the action with the subject id.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.ActionLogTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicMainNewPublishClickListener implements View.OnClickListener {
    final TopicMainNewActivityController owner;

    TopicMainNewPublishClickListener(TopicMainNewActivityController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // A missing top bean, or a clip topic id of 0 or less, takes the direct path.
        if (owner.topBean != null && owner.topBean.getClipTopicId() > 0) {
            owner.showPostPopup();
        } else {
            owner.openSubjectPost();
        }
        new ActionLogTask(ZhiyueApplication.getInstance()).logAction("20003", owner.subjectId);
        NBSActionInstrumentation.onClickEventExit();
    }

}
