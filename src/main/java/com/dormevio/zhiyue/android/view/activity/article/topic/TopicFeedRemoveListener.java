/*
 * Removes a disliked item from the topic feed adapter's data and redraws the list.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;

class TopicFeedRemoveListener implements FeedItemActionHelper.DislikeListener {

    final TopicMainActivityController topic;

    TopicFeedRemoveListener(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    public void onDislike(MixFeedItemBvo object) {
        // A null item, or one no longer in the adapter data, is ignored. notifyDataSetChanged runs
        // only when remove reports an actual removal.
        if (object == null || !topic.feedAdapter.getData().contains(object))
            return;
        if (topic.feedAdapter.getData().remove(object)) {
            topic.feedAdapter.notifyDataSetChanged();
        }
    }
}
