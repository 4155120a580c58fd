/*
 * Binds each friends' post row through FeedItemActionHelper after stamping the item with its list
 * position; unlike the hot list, it sets no source on the item. One FeedItemSettings, kept in the
 * activity's refreshCallback field, is created on the first bind and shared by all rows.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * Binds a post's row; all rows share the list's open settings, made on the first bind.
 */
class PostsRetryListener extends BaseFeedItemHolder<MixFeedItemBvo> {
    final ArticlePostsListActivity activity;

    PostsRetryListener(ArticlePostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View view, MixFeedItemBvo item, ListItemSupport.ItemPosition position) {
        // A null item leaves the row unbound.
        if (item == null) {
            return;
        }
        if (activity.refreshCallback == null) {
            activity.refreshCallback = new FeedItemActionHelper.FeedItemSettings();
            activity.refreshCallback.setEnabled(true);
        }
        // A missing position is recorded as 0.
        item.setPostion(position != null ? position.getPosition() : 0);
        new FeedItemActionHelper(activity).bindItem(view, item, position, activity.refreshCallback);
    }
}
