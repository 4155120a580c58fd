/*
 * List adapter for hot-job feed items: each row's layout comes from
 * FeedItemActionHelper.getLayoutId, and view holders are built by a new FeedItemActionHelper,
 * while the list view, empty view, binder and load-more listener are passed to BaseListAdapter.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ZhipinHotJobListAdapter extends BaseListAdapter {
    final ZhipinHotJobActivity activity;

    ZhipinHotJobListAdapter(ZhipinHotJobActivity a, Activity c, LoadMoreListView lv, View ev, ListItemSupport.ItemBinder eb, BaseListAdapter.LoadMoreListener el) {
        super(c, lv, ev, eb, el);
        activity = a;

    }

    @Override
    protected int getItemLayout(Object object) {
        // The cast requires every list element to be a MixFeedItemBvo; any other type throws
        // ClassCastException here.
        MixFeedItemBvo article = (MixFeedItemBvo) object;
        return resolveItemLayout(article);
    }

    protected int resolveItemLayout(MixFeedItemBvo article) {
        // Null items get the feed_item_invalid layout instead of being passed to getLayoutId.
        return article != null ? FeedItemActionHelper.getLayoutId(article, true) : R.layout.feed_item_invalid;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view, int layout) {
        return new FeedItemActionHelper(activity.getActivity()).createViewHolder(view, layout);
    }
}
