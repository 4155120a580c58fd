/*
 * Clears the post's topic choice when the chosen-topic chip is tapped: subjectId goes back to null
 * and the chosen-topic row is emptied, so the post carries no topic.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A tap on the chosen topic drops the choice.
 */
@NBSInstrumented
class SelectedTopicClickListener implements View.OnClickListener {
    final PostArticleActivity activity;

    SelectedTopicClickListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.subjectId = null;
        // Only the row's child views are removed; its visibility is left as it was.
        activity.selectedTopicLayout.removeAllViews();
        NBSActionInstrumentation.onClickEventExit();
    }
}
