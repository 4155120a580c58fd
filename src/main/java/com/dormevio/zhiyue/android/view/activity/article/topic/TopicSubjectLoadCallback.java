/*
 * Load callback for the subject's video rules. A successful, non-empty list marks the image
 * adapter as having rules and publishes the list as a sticky VideoRuleHolder on the event bus.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.eventdata.VideoRuleHolder;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import io.rong.eventbus.EventBus;

import java.util.List;

class TopicSubjectLoadCallback implements AsyncQueryTask.LoadCallback {
    final SubjectPostActivity activity;

    TopicSubjectLoadCallback(SubjectPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception exception, Object data, int type) {
        // Errors and null data are dropped silently, and an empty list changes nothing either.
        if (exception != null || data == null) {
            return;
        }

        List rules = (List) data;
        if (rules.size() > 0) {
            if (activity.imageAdapter != null) {
                activity.imageAdapter.setRulesAvailable(true);
            }
            // The old sticky holder is removed before posting, so later subscribers get the newest
            // rules.
            EventBus.getDefault().removeStickyEvent(VideoRuleHolder.class);
            EventBus.getDefault().postSticky(new VideoRuleHolder(rules));
        }
    }

}
