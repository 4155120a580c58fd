/*
 * Binds each mixed feed item on the area keyword feed screen: after the base holder binds it, the
 * item is tagged with the keyword-feed page, the activity's areaId and a location sub-entry, then
 * FeedItemActionHelper binds its views and listeners with a KeywordFeedCallback.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.task.EventReporter;

class KeyWordFeedItemAdapter extends BaseFeedItemHolder<MixFeedItemBvo> {

    final AreaKeyWordFeedActivity activity;

    KeyWordFeedItemAdapter(AreaKeyWordFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View v, MixFeedItemBvo mixFeedItemBvo, ListItemSupport.ItemPosition itemPosition) {
        super.bindView(v, mixFeedItemBvo, itemPosition);
        // The tags are written before FeedItemActionHelper binds, so the helper receives the item
        // already tagged.
        mixFeedItemBvo.entry = EventReporter.ActionPage.KEYWORD_FEED;
        mixFeedItemBvo.entryId = activity.areaId;
        mixFeedItemBvo.subEntry = EventReporter.ActionTarget.LOCALTION;
        new FeedItemActionHelper(activity).bindItem(v, mixFeedItemBvo,
                itemPosition, null).bindListeners(v, new KeywordFeedCallback(this), null);
    }
}
