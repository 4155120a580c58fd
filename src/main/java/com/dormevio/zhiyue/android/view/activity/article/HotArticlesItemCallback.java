/*
 * Binds each hot-article row through FeedItemActionHelper after stamping the item with its list
 * position and the "hot" source. One FeedItemSettings object, kept in the activity's listener
 * field, is created on the first bind and reused by every later bind.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * Binds a hot article's row; all rows share the list's open settings, made on the first bind.
 */
class HotArticlesItemCallback extends BaseFeedItemHolder<MixFeedItemBvo> {
    final HotArticlesActivity activity;

    HotArticlesItemCallback(HotArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View view, MixFeedItemBvo item, ListItemSupport.ItemPosition position) {
        // A null item leaves the row unbound.
        if (item == null) {
            return;
        }
        // Lazy creation means every row after the first reuses the same settings instance.
        if (activity.listener == null) {
            activity.listener = new FeedItemActionHelper.FeedItemSettings();
            activity.listener.setEnabled(true);
        }
        // A missing position is recorded as 0, so such an item reads as the first row.
        item.setPostion(position != null ? position.getPosition() : 0);
        item.setFrom("hot");
        new FeedItemActionHelper(activity).bindItem(view, item, position, activity.listener);
    }
}
