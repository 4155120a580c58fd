/*
 * Binds a hot-job feed item to its row view: bindView stores the item's list position on the data,
 * makes sure the activity holds job-feed settings, and hands view, item and settings to a new
 * FeedItemActionHelper, passing the activity as both listener arguments.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

class ZhipinHotJobItemClickListener extends BaseFeedItemHolder<MixFeedItemBvo> {
    final ZhipinHotJobActivity activity;

    ZhipinHotJobItemClickListener(ZhipinHotJobActivity a) {
        activity = a;
    }

    @Override
    public void bindView(View view, final MixFeedItemBvo data, ListItemSupport.ItemPosition position) {
        if (data == null)
            return;
        // A null position stores 0, so items bound without position info all report the first
        // slot.
        data.setPostion(position == null ? 0 : position.getPosition());
        // The settings are created once, marked as a job feed, and kept on the activity, so every
        // later bind reuses the same object.
        if (activity.feedItemListener == null) {
            activity.feedItemListener = new FeedItemActionHelper.FeedItemSettings();
            activity.feedItemListener.setJobFeed(true);
        }
        FeedItemActionHelper actionHelper = new FeedItemActionHelper(activity.getActivity());
        actionHelper.bindListeners(view, activity, activity).bindItem(view, data, position,
                activity.feedItemListener);
    }
}
