/*
 * Shows a topic head's title in a header view and stores a listener for sub-topic selection. The
 * title TextView is created on the first bind and appended to the header, which must be a
 * ViewGroup or the cast fails. Later binds reuse that view, so rebinding only changes the text.
 * The listener is only stored here; this class never calls it.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListHeadMainBean;

/**
 * The header of a topic's list (head_topic_): shows the topic's title; a chosen sub-topic tag goes to the
 * listener.
 */
class TopicHeadBinder {
    final TopicListActivity activity;
    final View headerView;
    final String subjectId;
    TextView titleView;
    TopicTagSelector.OnSubjectSelectedListener subjectSelectedListener;

    TopicHeadBinder(TopicListActivity activity, View headerView, String subjectId) {
        this.activity = activity;
        this.headerView = headerView;
        this.subjectId = subjectId;
    }

    void bind(TopicListHeadMainBean headBean) {
        if (titleView == null) {
            titleView = new TextView(activity);
            ((ViewGroup) headerView).addView(titleView);
        }
        titleView.setText(headBean.getTitle());
    }

    void setOnSubjectSelectListener(TopicTagSelector.OnSubjectSelectedListener listener) {
        this.subjectSelectedListener = listener;
    }
}
