/*
 * Wraps a single MixFeedItemBvo reference, which getFeedItem returns as-is.
 */
package com.dormevio.zhiyue.android.eventdata;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;

public class FeedItemHolder {
    MixFeedItemBvo feedItem;

    public FeedItemHolder(MixFeedItemBvo item) {
        feedItem = item;
    }

    public MixFeedItemBvo getFeedItem() {
        return feedItem;
    }
}
