/*
 * List adapter for the topic feed, built on BaseListAdapter. It chooses each row's layout from the
 * MixFeedItemBvo through FeedItemActionHelper and creates view holders through a fresh
 * FeedItemActionHelper bound to the activity. The item binder and load-more listener are passed
 * straight to the base class.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class TopicFeedListHelper extends BaseListAdapter {
    final TopicListActivity activity;

    TopicFeedListHelper(TopicListActivity activity, Activity context, LoadMoreListView contentListView,
                        View loadLayout, ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener loadMoreListener) {
        super(context, contentListView, loadLayout, itemBinder, loadMoreListener);
        this.activity = activity;
    }

    @Override
    protected int getItemLayout(Object itemPojo) {
        // The cast expects every list element to be a MixFeedItemBvo or null; any other type
        // throws ClassCastException.
        return getItemLayout((MixFeedItemBvo) itemPojo);
    }

    protected int getItemLayout(MixFeedItemBvo item) {
        if (item != null) {


            return FeedItemActionHelper.getLayoutId(item);

        } else {
            // A null item maps to the invalid-item layout instead of failing.
            return R.layout.feed_item_invalid;
        }

    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view, int viewType) {
        // A new helper is built for each holder; no helper state is shared between rows.
        FeedItemActionHelper itemActionHelper = new FeedItemActionHelper(activity.getActivity());
        return itemActionHelper.createViewHolder(view, viewType);
    }

}
