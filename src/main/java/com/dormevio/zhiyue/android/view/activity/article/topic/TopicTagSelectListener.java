/*
 * Passes the index chosen on the head tab view to the controller's selectTab and ignores the tag
 * text.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

class TopicTagSelectListener implements NormalListTagView.OnTagChangeListener {
    final TopicMainActivityController topic;

    TopicTagSelectListener(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    public void onTagSelected(int index, String tag) {
        topic.selectTab(topic.headTabView, index);
    }
}
