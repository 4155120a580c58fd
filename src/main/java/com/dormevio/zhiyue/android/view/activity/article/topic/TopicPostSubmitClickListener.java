/*
 * Handles the post screen's submit button. Valid input is submitted through the activity's result
 * helper; then a blank clip id is filled from the pending draft's issue id, and the tap is
 * tracked.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicPostSubmitClickListener implements View.OnClickListener {

    final SubjectPostActivity activity;

    TopicPostSubmitClickListener(SubjectPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // Invalid input skips the submit but not the steps below, so every tap is still tracked.
        if (activity.validateInput()) {
            activity.getResultHelper().submit();
        }

        if (StringUtils.isBlank(activity.clipId) && activity.pendingDraft != null
                && StringUtils.hasContent(activity.pendingDraft.getIssueId())) {
            activity.clipId = activity.pendingDraft.getIssueId();
        }

        activity.trackPostClick();

        NBSActionInstrumentation.onClickEventExit();
    }

}
