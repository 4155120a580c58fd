/*
 * Adapter for the JobHelperActivity feed list. It chooses each row's layout from its
 * MixFeedItemBvo and builds view holders through a FeedItemActionHelper tied to the activity,
 * while the base adapter takes the list view, empty view, binder and load-more listener.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class JobFeedAdapter extends BaseListAdapter {
    final JobHelperActivity activity;

    JobFeedAdapter(JobHelperActivity activity, Activity context, LoadMoreListView listView, View emptyView, ListItemSupport.ItemBinder binder, BaseListAdapter.LoadMoreListener listener) {
        super(context, listView, emptyView, binder, listener);
        this.activity = activity;
    }

    /**
     * 根据传入的 Item 对象，返回对应的 Layout ID 值
     *
     * @param item
     * @return
     */
    @Override
    protected int getItemLayout(Object item) {
        // Items are cast to MixFeedItemBvo, so a non-null item of any other type throws
        // ClassCastException here.
        return getItemLayout((MixFeedItemBvo) item);
    }

    /**
     * 获取 Item 的布局 Layout ID
     *
     * @return
     */
    protected int getItemLayout(MixFeedItemBvo BaseDataBean) {
        // A null item falls back to the invalid-item layout; otherwise the helper picks the layout
        // from the item, with true as its second argument.
        return BaseDataBean != null ? FeedItemActionHelper.getLayoutId(BaseDataBean, true)
                : R.layout.feed_item_invalid;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View v, int layout) {
        FeedItemActionHelper helper = new FeedItemActionHelper(activity);
        return helper.createViewHolder(v, layout);
    }
}
