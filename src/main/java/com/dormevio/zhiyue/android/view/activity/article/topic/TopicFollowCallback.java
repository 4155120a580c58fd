/*
 * Drives topic list paging for the adapter. A first-page load clears the clip's update marks and
 * reloads the list from scratch, while load-more appends the next page.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class TopicFollowCallback implements BaseListAdapter.LoadMoreListener {
    final TopicMainActivityController topic;

    TopicFollowCallback(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    public void onLoadFirstPage(boolean ignored) {
        ClipStateHelper.clearUpdateMark(topic.activity, topic.clipId);
        // The top-update mark is cleared only when the current sort equals the first entry of
        // sortKeys.
        if (TopicMainActivityController.sortKeys.get(0).equals(topic.sort)) {
            ClipStateHelper.clearTopUpdateMark(topic.activity, topic.clipId);
        }
        topic.loadTopicList(true);

    }

    @Override
    public void onLoadMore(List<Object> t) {
        topic.loadTopicList(false);
    }
}
