/*
 * Binds one recommended feed item per row by handing it to a new FeedItemActionHelper tied to the
 * activity. Before binding, the row's ItemPosition is stamped on the item. One FeedItemSettings
 * instance is created on the first bind and reused for every row after that.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * Binds each recommended article; a tap opens it through FeedItemActionHelper.
 */
class ArticleClickCallback extends BaseFeedItemHolder<MixFeedItemBvo> {
    final CarpoolRecommendActivity activity;
    FeedItemActionHelper.FeedItemSettings settings;

    ArticleClickCallback(CarpoolRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View view, MixFeedItemBvo data, ListItemSupport.ItemPosition position) {
        // A null item leaves the row as it was.
        if (data == null)
            return;
        // Position 5 records 5; a missing ItemPosition records 0.
        data.setPostion(position == null ? 0 : position.getPosition());
        if (settings == null) {
            settings = new FeedItemActionHelper.FeedItemSettings();
        }
        new FeedItemActionHelper(activity).bindItem(view, data, position, settings);
    }
}
