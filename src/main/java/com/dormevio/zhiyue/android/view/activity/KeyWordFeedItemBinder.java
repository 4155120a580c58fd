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
    public void bindItemView(View itemView, MixFeedItemBvo data, ListItemSupport.ItemPosition pos) {
        super.bindItemView(itemView, data, pos);

        data.entry = EventReporter.ActionPage.KEYWORD_FEED;
        data.entryId = activity.categoryId;
        data.subEntry = EventReporter.ActionTarget.SEARCH + "_" + activity.type;
        if (pos != null) data.position = pos.getPosition();

        FeedItemActionHelper helper = new FeedItemActionHelper(activity);

        helper.bindView(itemView, data, pos, null)
                .setItemCallback(itemView, new KeyWordFeedItemCallback(this), null);
    }
}
