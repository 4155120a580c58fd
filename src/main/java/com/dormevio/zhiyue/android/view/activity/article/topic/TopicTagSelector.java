package com.dormevio.zhiyue.android.view.activity.article.topic;

/**
 * The sub-topic tags of a topic's header: choosing one reloads the topic's list for that tag.
 */
class TopicTagSelector {

    interface OnSubjectSelectedListener {
        void onSubjectSelected(String headerTag);
    }
}
