/*
 * Lists hot feed items for HotArticlesActivity, choosing each row's layout from the item through
 * FeedItemActionHelper and building the matching view holder with it.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * The rows of the hot list: each feed item gets its own layout through FeedItemActionHelper.
 */
class HotArticlesAdapter extends BaseListAdapter<MixFeedItemBvo> {
    final HotArticlesActivity activity;

    HotArticlesAdapter(HotArticlesActivity activity, Activity context, LoadMoreListView listView, View emptyView,
                       ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener loadMoreListener) {
        super(context, listView, emptyView, itemBinder, loadMoreListener);
        this.activity = activity;
        // the screen loads the list itself when it is created
        setAutoLoad(false);
    }

    @Override
    protected int getItemLayout(Object item) {
        // A null item gets feed_item_invalid; any other item gets the layout FeedItemActionHelper
        // picks for it, with true passed as the second argument.
        return item != null ? FeedItemActionHelper.getLayoutId((MixFeedItemBvo) item, true) : R.layout.feed_item_invalid;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view, int layout) {
        // A new FeedItemActionHelper bound to the hot list activity creates each holder for the
        // layout chosen in getItemLayout.
        return new FeedItemActionHelper(activity).createViewHolder(view, layout);
    }
}
