/*
 * Starts the topic search screen from the posting screen, limited to the screen's clipId, so the
 * user can pick a topic outside the hot list.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.SubjectSearchActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * "More topics": searches the clip's topics; the choice comes back with request 1002.
 */
@NBSInstrumented
class TopicMoreClickListener implements View.OnClickListener {
    final PostArticleActivity activity;

    TopicMoreClickListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The activity is passed as the caller so the search screen's result returns to it; 1002
        // is the request code that result is tagged with.
        SubjectSearchActivity.start(activity, activity.clipId, 1002);
        NBSActionInstrumentation.onClickEventExit();
    }
}
