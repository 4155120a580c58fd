/*
 * Binds each keyword-feed row. It writes tracking fields onto the item, then lets
 * FeedItemActionHelper fill the view and attach listeners that report clicks through
 * KeyWordFeedItemCallback.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.task.EventReporter;

class KeyWordFeedItemBinder extends BaseFeedItemHolder<MixFeedItemBvo> {

    final KeyWordFeedActivity activity;

    KeyWordFeedItemBinder(KeyWordFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View itemView, MixFeedItemBvo data, ListItemSupport.ItemPosition pos) {
        super.bindView(itemView, data, pos);

        // The item object itself is changed, so these values stay on it. For example, type "job"
        // gives a subEntry of ActionTarget.SEARCH followed by "_job".
        data.entry = EventReporter.ActionPage.KEYWORD_FEED;
        data.entryId = activity.categoryId;
        data.subEntry = EventReporter.ActionTarget.SEARCH + "_" + activity.type;
        // Without a position, the item keeps whatever position it already had.
        if (pos != null) data.position = pos.getPosition();

        FeedItemActionHelper helper = new FeedItemActionHelper(activity);

        helper.bindItem(itemView, data, pos, null)
                .bindListeners(itemView, new KeyWordFeedItemCallback(this), null);
    }
}
