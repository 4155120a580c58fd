/*
 * Forwards a tag selection on the top tab view to the controller's selectTab with its index; the
 * tag text is ignored.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

class TopicSortSelectListener implements NormalListTagView.OnTagChangeListener {
    final TopicMainActivityController topic;

    TopicSortSelectListener(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    public void onTagSelected(int index, String tag) {
        topic.selectTab(topic.topTabView, index);
    }
}
