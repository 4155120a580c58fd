/*
 * Removes a disliked item from the topic feed's data and redraws the list; it ignores null items
 * and items that are no longer in the adapter.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;

class TopicMainNewFeedRemoveListener implements FeedItemActionHelper.DislikeListener {
    final TopicMainNewActivityController owner;

    TopicMainNewFeedRemoveListener(TopicMainNewActivityController owner) {
        this.owner = owner;
    }

    @Override
    public void onDislike(MixFeedItemBvo item) {
        if (item == null) {
            return;
        }
        // 隐藏item
        if (!(owner.feedAdapter.getData().contains(item))) {
            return;
        }
        // The list is refreshed only when the removal actually changed the data, so a repeated
        // dislike of the same item causes no redraw.
        if (owner.feedAdapter.getData().remove(item)) {
            owner.feedAdapter.notifyDataSetChanged();
        }
    }

}
