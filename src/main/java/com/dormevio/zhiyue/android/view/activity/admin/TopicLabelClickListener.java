package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A topic chip. One in the list (inList) picks its topic and shows a copy as the chosen one; the
 * chosen copy drops the choice when tapped.
 */
@NBSInstrumented
class TopicLabelClickListener implements View.OnClickListener {
    final PostArticleActivity activity;
    final boolean inList;
    final TopicListBean topic;

    TopicLabelClickListener(PostArticleActivity activity, boolean inList, TopicListBean topic) {
        this.activity = activity;
        this.inList = inList;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.selectedTopicLayout.removeAllViews();
        if (inList) {
            activity.subjectId = topic.getSubjectId();
            activity.selectedTopicLayout.addView(activity.createTopicView(topic, false));
            activity.selectedTopicLayout.setVisibility(View.VISIBLE);
        } else {
            activity.subjectId = null;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
