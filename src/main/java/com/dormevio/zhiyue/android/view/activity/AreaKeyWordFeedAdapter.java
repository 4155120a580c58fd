/*
 * Adapts the shared list adapter to feed items on the area keyword screen. The base adapter asks
 * getItemLayout for each row's layout and createViewHolder for its holder, and both hand the work
 * to FeedItemActionHelper. A null item gets the invalid-item layout instead of being passed on.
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

class AreaKeyWordFeedAdapter extends BaseListAdapter {

    /**
     * Owning activity; a new FeedItemActionHelper is built around it each time a view holder is
     * created.
     */
    final AreaKeyWordFeedActivity outer;

    AreaKeyWordFeedAdapter(AreaKeyWordFeedActivity outer, Activity activity, LoadMoreListView listView,
                           View noContentView, ListItemSupport.ItemBinder itemBinder,
                           BaseListAdapter.LoadMoreListener callback) {
        super(activity, listView, noContentView, itemBinder, callback);
        this.outer = outer;
    }

    @Override
    protected int getItemLayout(Object dataContent) {

        // The cast assumes every data item here is a MixFeedItemBvo; any other type throws
        // ClassCastException.
        MixFeedItemBvo item = (MixFeedItemBvo) dataContent;
        return getItemLayoutId(item);
    }

    protected int getItemLayoutId(MixFeedItemBvo item) {
        if (item == null)
            return R.layout.feed_item_invalid;

        return FeedItemActionHelper.getLayoutId(item, true);
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View convertView, int viewType) {
        return new FeedItemActionHelper(outer).createViewHolder(convertView, viewType);
    }

}
