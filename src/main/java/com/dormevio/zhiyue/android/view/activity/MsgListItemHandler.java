/*
 * Binds one feed item in MsgListActivity's list. After the base binding, it tags the item with the
 * NOTICE entry, the activity's reportType as sub-entry and, when known, its list position. It then
 * wires item actions and a NoticeClickListener through FeedItemActionHelper.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.task.EventReporter;

class MsgListItemHandler extends BaseFeedItemHolder<MixFeedItemBvo> {
    final MsgListActivity hostActivity;

    MsgListItemHandler(MsgListActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void bindView(View view, MixFeedItemBvo mixFeedItem, ListItemSupport.ItemPosition itemPosition) {
        super.bindView(view, mixFeedItem, itemPosition);
        // The tags are set before the item is passed to FeedItemActionHelper below.
        mixFeedItem.entry = EventReporter.Entry.NOTICE;
        mixFeedItem.subEntry = hostActivity.reportType;
        // A null position leaves the item's earlier position value unchanged.
        if (itemPosition != null) {
            mixFeedItem.position = itemPosition.getPosition();
        }
        FeedItemActionHelper itemActionHelper = new FeedItemActionHelper(hostActivity);
        itemActionHelper.bindItem(view, mixFeedItem, itemPosition, null)
                .bindListeners(view, new NoticeClickListener(this), null);
    }
}
