/*
 * Binds message feed items to the load-more list. FeedItemActionHelper picks each row's layout
 * from the item, and view holders are created by a new helper bound to the owning activity.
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

class MsgListAdapter extends BaseListAdapter {
    final MsgListActivity msgListActivity;

    MsgListAdapter(MsgListActivity msgListActivity, Activity activity, LoadMoreListView loadMoreListView, View view, ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener loadMoreListener) {
        super(activity, loadMoreListView, view, itemBinder, loadMoreListener);
        this.msgListActivity = msgListActivity;
    }

    @Override
    protected int getItemLayout(Object obj) {
        // The Object overload casts and delegates, so any item that is not a MixFeedItemBvo throws
        // ClassCastException here.
        return getItemLayout((MixFeedItemBvo) obj);
    }

    protected int getItemLayout(MixFeedItemBvo mixFeedItemBvo) {
        if (mixFeedItemBvo != null) {
            return FeedItemActionHelper.getLayoutId(mixFeedItemBvo, true);
        }
        // A null item gets the invalid-item layout instead of being passed to the helper.
        return R.layout.feed_item_invalid;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view, int i) {
        // A fresh FeedItemActionHelper is created for each view holder, tied to the message list
        // activity.
        return new FeedItemActionHelper(this.msgListActivity).createViewHolder(view, i);
    }
}
