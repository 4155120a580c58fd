/*
 * Adapts keyword-feed items to the shared list adapter. Each item's layout is chosen from its own
 * content, and view holders are built by a FeedItemActionHelper created for the keyword-feed
 * activity.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class KeyWordFeedAdapter extends BaseListAdapter {

    final KeyWordFeedActivity activity;

    KeyWordFeedAdapter(KeyWordFeedActivity activity, Activity context, LoadMoreListView listView, View loadIndicatorView, ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener loadMoreListener) {
        super(context, listView, loadIndicatorView, itemBinder, loadMoreListener);
        this.activity = activity;
    }

    @Override
    protected int getItemLayout(Object itemData) {
        return resolveItemLayout((MixFeedItemBvo) itemData);
    }

    /**
     * A non-null item gets the layout FeedItemActionHelper picks, with true as the second
     * argument. A null item gets the invalid-item layout instead of failing. Data that is not a
     * MixFeedItemBvo throws at the cast in getItemLayout.
     */
    protected int resolveItemLayout(MixFeedItemBvo item) {
        if (item != null) return FeedItemActionHelper.getLayoutId(item, true);
        else return R.layout.feed_item_invalid;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View itemView, int itemViewType) {
        return new FeedItemActionHelper(activity).createViewHolder(itemView, itemViewType);
    }

}
