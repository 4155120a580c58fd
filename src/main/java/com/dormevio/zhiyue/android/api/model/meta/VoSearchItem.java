/*
 * Wraps a single FeedItemBvo, null if unset.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class VoSearchItem implements Serializable {
    private FeedItemBvo feedItem;

    public FeedItemBvo getFeedItem() {
        return feedItem;
    }
}
